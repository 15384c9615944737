package com.cl.justcraigslist.details;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cl.justcraigslist.R;

/**
 * Tells how the app is used. Home's help icon opens it; its text lives in the string resources.
 */
public class HelpFragment extends Fragment {

    public static final String TAG = HelpFragment.class.getName();

    /**
     * Nothing is passed: the layout holds all the content, so there is nothing to restore.
     */
    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container.
        return inflater.inflate(R.layout.fragment_help, container, false);
    }
}
