/*
 * Holds five fixed brush presets plus their icon resource ids. It resolves the current brush and
 * color from the stored paint settings. The list index of a preset is the value stored under the
 * "brush" key.
 */
package qualatro.nine.com.model;

import android.content.Context;

import qualatro.nine.com.core.PaintSettingsPrefs;
import qualatro.nine.com.lite.R;

import java.util.ArrayList;

public class BrushPresets {

    private static ArrayList brushes=new ArrayList();
    private static int[] brushIconsNormal={R.drawable.brush_0_normal,R.drawable.brush_1_normal,R.drawable.brush_2_normal,R.drawable.brush_3_normal,R.drawable.brush_4_normal};
    private static int[] brushIconsInactive={R.drawable.brush_0_inactive,R.drawable.brush_1_inactive,R.drawable.brush_2_inactive,R.drawable.brush_3_inactive,R.drawable.brush_4_inactive};

    static {
        brushes.add(0,new Brush(255,10));
        brushes.add(1,new Brush(255,15));
        brushes.add(2,new Brush(255,30));
        brushes.add(3,new Brush(120,35));
        brushes.add(4,new Brush(80,45));
    }

    /**
     * pos must be 0 to 4, or the array access throws ArrayIndexOutOfBoundsException.
     */
    public static int getBrushIcon(int pos){
        return brushIconsNormal[pos];
    }

    public static int getColor(Context ctx){
        int color= PaintSettingsPrefs.getPaintSettings(ctx).getInt("color", R.color.black_de);
        return color;
    }

    public static Brush getBrush(Context ctx){
        // With no stored value, preset 0 is used. A stored value outside 0 to 4 makes get throw
        // IndexOutOfBoundsException.
        int pos=PaintSettingsPrefs.getPaintSettings(ctx).getInt("brush",0);
        return (Brush) brushes.get(pos);
    }
}
