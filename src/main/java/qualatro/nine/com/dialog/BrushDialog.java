/*
 * Dialog offering five brush buttons. Tapping one stores its index in the paint-settings
 * preferences and, when a handler is set, posts a message with what = 1 and arg1 = that index. On
 * creation it reads the saved index, defaulting to 0, and gives that button the brush icon from
 * BrushPresets as its background.
 */
package qualatro.nine.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import qualatro.nine.com.core.PaintSettingsPrefs;
import qualatro.nine.com.lite.R;
import qualatro.nine.com.model.BrushPresets;

import java.util.ArrayList;

public class BrushDialog extends Dialog implements View.OnClickListener {

    private ImageButton brushButton0;
    private ImageButton brushButton1;
    private ImageButton brushButton2;
    private ImageButton brushButton3;
    private ImageButton brushButton4;

    /**
     * Index i holds the button for brush i, so the saved preference value is used directly as a
     * list index.
     */
    private ArrayList brushButtons;


    private Handler handler;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;


    public BrushDialog(Context context) {
        super(context);

        // The content must be set before initViews, since findViewById finds nothing until the
        // layout is inflated.
        setContentView(R.layout.paint_dialog_layout);
        initViews();

        prefs = PaintSettingsPrefs.getPaintSettings(context);
        prefsEditor = prefs.edit();

        int brush = prefs.getInt("brush", 0);

        ((ImageButton) brushButtons.get(brush)).setBackgroundResource(BrushPresets.getBrushIcon(brush));
    }

    private void initViews() {
        brushButton0 = (ImageButton) findViewById(R.id.brush_0);
        brushButton1 = (ImageButton) findViewById(R.id.brush_1);
        brushButton2 = (ImageButton) findViewById(R.id.brush_2);
        brushButton3 = (ImageButton) findViewById(R.id.brush_3);
        brushButton4 = (ImageButton) findViewById(R.id.brush_4);

        brushButton0.setOnClickListener(this);
        brushButton1.setOnClickListener(this);
        brushButton2.setOnClickListener(this);
        brushButton3.setOnClickListener(this);
        brushButton4.setOnClickListener(this);

        brushButtons = new ArrayList();

        brushButtons.add(brushButton0);
        brushButtons.add(brushButton1);
        brushButtons.add(brushButton2);
        brushButtons.add(brushButton3);
        brushButtons.add(brushButton4);
    }

    /**
     * Optional; without a handler, clicks are only saved to preferences.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

        // Stays 0 for a view id that none of the cases match.
        int brush = 0;

        switch (view.getId()) {
            case R.id.brush_0:
                brush = 0;
                break;
            case R.id.brush_1:
                brush = 1;
                break;
            case R.id.brush_2:
                brush = 2;
                break;
            case R.id.brush_3:
                brush = 3;
                break;
            case R.id.brush_4:
                brush = 4;
                break;
        }

        Log.i("paint" , ""+brush);
        // The choice is stored under "brush", where BrushPresets reads it.
        prefsEditor.putInt("brush", brush).commit();

        // commit() above writes synchronously, so the preference is saved before the handler
        // learns of the change.
        if (handler != null) {
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = brush;
            handler.sendMessage(msg);
        }
    }
}
