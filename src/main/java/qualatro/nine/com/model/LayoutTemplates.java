/*
 * Maps sixteen built-in frame templates, kept as JSON, to the drawable resources whose names match
 * their "name" keys. It then applies a chosen template's frame size and inner padding to a
 * BackgroundLayer. Each entry gives the frame's width and height and the corners x1,y1 and x2,y2
 * of an inner area. Padding is the distance from each frame edge to that area. Parsing happens
 * once per instance in the constructor, and any failure there is swallowed, so the map keeps
 * whatever was added before it. applyBackground uses fixed values when the id is unknown or a
 * field cannot be read.
 */
package qualatro.nine.com.model;

import android.content.Context;
import android.content.res.Resources;

import com.nine.stickerview.layer.BackgroundLayer;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LayoutTemplates {

    /**
     * x1,y1 is the top-left and x2,y2 the bottom-right corner of the inner area. In every entry x1
     * < x2 < width and y1 < y2 < height, so every derived padding is positive. Each name must
     * match a drawable resource name.
     */
    protected static String layoutJson="[\n" +
            "    {\n" +
            "        \"x1\": 180,\n" +
            "        \"x2\": 795,\n" +
            "        \"y1\": 178,\n" +
            "        \"y2\": 550,\n" +
            "        \"width\": 942,\n" +
            "        \"height\": 946,\n" +
            "        \"name\": \"p1\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 186,\n" +
            "        \"x2\": 708,\n" +
            "        \"y1\": 245,\n" +
            "        \"y2\": 550,\n" +
            "        \"width\": 952,\n" +
            "        \"height\": 737,\n" +
            "        \"name\": \"p2\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 66,\n" +
            "        \"x2\": 900,\n" +
            "        \"y1\": 60,\n" +
            "        \"y2\": 900,\n" +
            "        \"width\": 987,\n" +
            "        \"height\": 975,\n" +
            "        \"name\": \"p3\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 150,\n" +
            "        \"x2\": 769,\n" +
            "        \"y1\": 230,\n" +
            "        \"y2\": 640,\n" +
            "        \"width\": 935,\n" +
            "        \"height\": 690,\n" +
            "        \"name\": \"p4\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 130,\n" +
            "        \"x2\": 847,\n" +
            "        \"y1\": 55,\n" +
            "        \"y2\": 605,\n" +
            "        \"width\": 957,\n" +
            "        \"height\": 805,\n" +
            "        \"name\": \"p5\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 220,\n" +
            "        \"x2\": 715,\n" +
            "        \"y1\": 200,\n" +
            "        \"y2\": 536,\n" +
            "        \"width\": 987,\n" +
            "        \"height\": 859,\n" +
            "        \"name\": \"p6\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 106,\n" +
            "        \"x2\": 835,\n" +
            "        \"y1\": 90,\n" +
            "        \"y2\": 455,\n" +
            "        \"width\": 946,\n" +
            "        \"height\": 652,\n" +
            "        \"name\": \"p7\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 140,\n" +
            "        \"x2\": 795,\n" +
            "        \"y1\": 170,\n" +
            "        \"y2\": 500,\n" +
            "        \"width\": 917,\n" +
            "        \"height\": 808,\n" +
            "        \"name\": \"p8\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 38,\n" +
            "        \"x2\": 915,\n" +
            "        \"y1\": 50,\n" +
            "        \"y2\": 470,\n" +
            "        \"width\": 954,\n" +
            "        \"height\": 509,\n" +
            "        \"name\": \"p9\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 45,\n" +
            "        \"x2\": 910,\n" +
            "        \"y1\": 40,\n" +
            "        \"y2\": 460,\n" +
            "        \"width\": 963,\n" +
            "        \"height\": 666,\n" +
            "        \"name\": \"p10\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 160,\n" +
            "        \"x2\": 707,\n" +
            "        \"y1\": 200,\n" +
            "        \"y2\": 520,\n" +
            "        \"width\": 938,\n" +
            "        \"height\": 729,\n" +
            "        \"name\": \"p11\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 145,\n" +
            "        \"x2\": 850,\n" +
            "        \"y1\": 60,\n" +
            "        \"y2\": 600,\n" +
            "        \"width\": 937,\n" +
            "        \"height\": 789,\n" +
            "        \"name\": \"p12\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 150,\n" +
            "        \"x2\": 840,\n" +
            "        \"y1\": 170,\n" +
            "        \"y2\": 585,\n" +
            "        \"width\": 966,\n" +
            "        \"height\": 940,\n" +
            "        \"name\": \"p13\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 150,\n" +
            "        \"x2\": 800,\n" +
            "        \"y1\": 150,\n" +
            "        \"y2\": 510,\n" +
            "        \"width\": 939,\n" +
            "        \"height\": 866,\n" +
            "        \"name\": \"p14\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 130,\n" +
            "        \"x2\": 820,\n" +
            "        \"y1\": 240,\n" +
            "        \"y2\": 535,\n" +
            "        \"width\": 964,\n" +
            "        \"height\": 815,\n" +
            "        \"name\": \"p15\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"x1\": 125,\n" +
            "        \"x2\": 840,\n" +
            "        \"y1\": 200,\n" +
            "        \"y2\": 500,\n" +
            "        \"width\": 956,\n" +
            "        \"height\": 882,\n" +
            "        \"name\": \"p16\"\n" +
            "    }\n" +
            "]";

    /**
     * Keys are drawable resource ids as Integer, and values are the template's JSONObject. Because
     * the map is raw, lookups need a cast.
     */
    protected HashMap layoutsById=new HashMap();

    public LayoutTemplates(Context ctx){
        try{
            Resources res=ctx.getResources();
            // A malformed string throws JSONException here, and the map stays empty.
            JSONArray parsed=new JSONArray(layoutJson);
            int count=parsed.length();
            for(int i=0;i<count;i++){
                JSONObject layoutData=parsed.getJSONObject(i);
                String name=layoutData.getString("name");
                // getIdentifier returns 0 when no drawable has this name. Unmatched entries
                // therefore all land under key 0, and the last one wins.
                int resId=res.getIdentifier(name,"drawable",ctx.getPackageName());
                // The int id is autoboxed. applyBackground's int lookup boxes the same way, so
                // equal ids match.
                layoutsById.put(resId,layoutData);
            }
        }
        catch (Exception ex){

        }
    }

    /**
     * layoutType must be a drawable id the constructor mapped. For any other id, get returns null,
     * the first getInt throws NullPointerException, and the catch applies the fallback.
     */
    public void applyBackground(BackgroundLayer bkLayer,int layoutType){
        JSONObject layoutData= (JSONObject) layoutsById.get(layoutType);
        try{
            // All six values are read before any setter runs. A missing or non-numeric key
            // therefore fails before the layer gets any values from the JSON.
            int width=layoutData.getInt("width");
            int height=layoutData.getInt("height");
            int p1X=layoutData.getInt("x1");
            int p2X=layoutData.getInt("x2");
            int p1Y=layoutData.getInt("y1");
            int p2Y=layoutData.getInt("y2");
            bkLayer.setLeftPadding(p1X);
            // Right and bottom padding are the gaps from x2 and y2 to the far edges. For p1, width
            // 942 minus x2 795 gives 147, and height 946 minus y2 550 gives 396. Left and top are
            // simply 180 and 178.
            bkLayer.setRightPadding(width-p2X);
            bkLayer.setTopPadding(p1Y);
            bkLayer.setBottomPadding(height-p2Y);
            // The frame size is the template's full canvas, in the same units as the padding.
            bkLayer.setFrameWidth(width);
            bkLayer.setFrameHeight(height);
        }
        catch (Exception ex){
            //in case there are any errors with the config just apply some default data:
            bkLayer.setFrameHeight(942);
            bkLayer.setFrameWidth(946);
            bkLayer.setLeftPadding(80);
            bkLayer.setTopPadding(226);
            bkLayer.setRightPadding(123);
            bkLayer.setBottomPadding(426);
        }
    }

}
