package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's FragmentManager under its shrunk name; hands on to the
 * framework's android.app.FragmentManager.
 */
public class o {
    private final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    /** getBackStackEntryCount */
    public int c() {
        return manager.getBackStackEntryCount();
    }

    /** popBackStack */
    public void b() {
        manager.popBackStack();
    }

    /** getFragments */
    public List<j> d() {
        List<j> fragments = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            fragments.add((j) fragment);
        }
        return fragments;
    }

    /** popBackStack(name, flags) */
    public void a(String name, int flags) {
        manager.popBackStack(name, flags);
    }

    /** popBackStackImmediate(name, flags) */
    public boolean b(String name, int flags) {
        return manager.popBackStackImmediate(name, flags);
    }

    /** beginTransaction */
    public t a() {
        return new t(manager.beginTransaction());
    }

    /** getBackStackEntryAt */
    public a a(int index) {
        return new a(manager.getBackStackEntryAt(index));
    }

    /** A back-stack entry. */
    public static class a {
        private final FragmentManager.BackStackEntry entry;

        a(FragmentManager.BackStackEntry entry) {
            this.entry = entry;
        }

        /** getName */
        public String f() {
            return entry.getName();
        }
    }
}
