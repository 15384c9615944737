package android.support.v4.a;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.app.c;

/**
 * Stand-in for the support library's Fragment under its shrunk name. It hands on to the
 * framework's android.app.Fragment: each lifecycle callback calls the shrunk method that the
 * app's fragments override.
 */
public class j extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    public void a(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    public void a(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        q();
    }

    public void q() {
    }

    /** getActivity */
    public c j() {
        return (c) getActivity();
    }

    /** getResources */
    public Resources k() {
        return getResources();
    }

    /** getContext */
    public Context i() {
        return getContext();
    }

    /** getFragmentManager */
    public o l() {
        return new o(getFragmentManager());
    }

    /** getArguments */
    public Bundle g() {
        return getArguments();
    }

    /** setArguments */
    public void g(Bundle args) {
        setArguments(args);
    }
}
