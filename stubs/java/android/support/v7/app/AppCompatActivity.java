package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity: a framework Activity whose fragment
 * manager is the framework's own. Back pops that manager's back stack first, as the support
 * library's activity does.
 */
public class AppCompatActivity extends Activity {

    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
