package com.cl.justcraigslist.callback;

import android.support.v4.a.j;

/**
 * Callbacks for selection and toggle events raised with a fragment argument.
 */
public interface FragmentListener {

    void replaceFragment(j frag, boolean fromUser,
                        int action);

    void showFragment(j frag, boolean checked, int category);
}
