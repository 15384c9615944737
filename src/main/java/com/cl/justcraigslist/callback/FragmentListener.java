package com.cl.justcraigslist.callback;

import android.app.Fragment;

/**
 * Navigation between screens: puts a fragment in the given container, optionally on the back
 * stack.
 */
public interface FragmentListener {

    void replaceFragment(Fragment frag, boolean addToBackStack,
                        int frameId);

    void showFragment(Fragment frag, boolean addToBackStack, int frameId);
}
