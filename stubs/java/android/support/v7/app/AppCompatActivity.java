package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.o;

/**
 * Stand-in for the support library's AppCompatActivity under its shrunk name; a framework
 * Activity whose fragment manager is the framework's own. Back pops that manager's back stack
 * first, as the support library's activity does.
 */
public class c extends Activity {

    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    /** getSupportFragmentManager */
    public o e() {
        return new o(getFragmentManager());
    }
}
