package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for Play Billing's internal log helper under its shrunk name: f writes a warning.
 */
public final class p0_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
