package android.support.v4.a;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's FragmentTransaction under its shrunk name; hands on to the
 * framework's android.app.FragmentTransaction.
 */
public class t {
    private final FragmentTransaction transaction;

    t(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** replace */
    public t b(int containerId, j fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** add */
    public t a(int containerId, j fragment, String tag) {
        transaction.add(containerId, fragment, tag);
        return this;
    }

    /** setTransition */
    public t a(int transit) {
        transaction.setTransition(transit);
        return this;
    }

    /** addToBackStack */
    public t a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** commit */
    public int b() {
        return transaction.commit();
    }
}
