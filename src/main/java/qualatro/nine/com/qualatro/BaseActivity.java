package qualatro.nine.com.qualatro;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's AppCompat screens.
 */
public class BaseActivity extends AppCompatActivity {
}
