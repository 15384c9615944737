package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

/** Stand-in for the analytics service's exception parser: the exception's class and message. */
public class StandardExceptionParser {

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
    }

    /**
     * Unlike the real parser, this names no throwing method or line.
     */
    public String getDescription(String threadName, Throwable t) {
        return t.getClass().getSimpleName() + ": " + t.getMessage() + " (@" + threadName + ")";
    }
}
