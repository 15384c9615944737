package com.store.billing;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the app store's billing service, which cannot be had here. Every purchase answers
 * unpaid; only a test's own call to answerPaidForTest makes it answer paid.
 */
public class StoreBilling {
    private static boolean paid;

    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    public static boolean purchase(Activity activity, String productId) {
        Log.i("StoreBilling", "purchase " + productId + (paid ? ": paid" : ": not paid"));
        return paid;
    }
}
