/*
 * Click listener for the preset shadow-color buttons. It maps the clicked view's id to a color
 * resource, resolves that resource to a color value, and sets it as the activity's shadow color.
 */
package qualatro.nine.com.qualatro;

import android.view.View;

import qualatro.nine.com.lite.R;

public class ShadowColorListener implements View.OnClickListener {
    final TextStickerActivity activity;

    protected ShadowColorListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int colorResID;
        // Ids 2 to 5 pick their matching color; any other id, including views without one of these
        // ids, falls back to color_1.
        switch(view.getId())
        {
            case R.id.b_color_2:
                colorResID=R.color.color_2;
                break;
            case R.id.b_color_3:
                colorResID=R.color.color_3;
                break;
            case R.id.b_color_4:
                colorResID=R.color.color_4;
                break;
            case R.id.b_color_5:
                colorResID=R.color.color_5;
                break;
            default:
                colorResID=R.color.color_1;
                break;
        }

        System.out.println("color:"+colorResID);
        try{
            // ContextCompat.getColor turns the resource id into a packed ARGB int; if it throws,
            // the exception is ignored and the shadow color stays as it was.
            int color = android.support.v4.content.ContextCompat.getColor(activity, colorResID);
            System.out.println("intColor:" + color);
            activity.setShadowColor(color);
        }catch(Exception e){

        }
    }
}
