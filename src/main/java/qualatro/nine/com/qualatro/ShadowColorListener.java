package qualatro.nine.com.qualatro;

import android.view.View;

import qualatro.nine.com.lite.R;

/**
 * One listener serves all the swatch buttons; the clicked view id picks the color resource.
 */
public class ShadowColorListener implements View.OnClickListener {
    final TextStickerActivity activity;

    protected ShadowColorListener(TextStickerActivity textstickeractivity) {
        activity = textstickeractivity;
    }

    @Override
    public void onClick(View view) {
        int i;
        switch(view.getId())
        {
            case R.id.b_color_2:
                i=R.color.color_2;
                break;
            case R.id.b_color_3:
                i=R.color.color_3;
                break;
            case R.id.b_color_4:
                i=R.color.color_4;
                break;
            case R.id.b_color_5:
                i=R.color.color_5;
                break;
            default:
                // Any id not listed above falls back to color_1.
                i=R.color.color_1;
                break;
        }

        System.out.println("color:"+i);
        try{
            // Resolves the resource id to a color int; the swatches set the shadow color, not the
            // text color.
            int color = android.support.v4.content.ContextCompat.getColor(activity, i);
            System.out.println("intColor:" + color);
            activity.setShadowColor(color);
        }catch(Exception e){

        }
    }
}
