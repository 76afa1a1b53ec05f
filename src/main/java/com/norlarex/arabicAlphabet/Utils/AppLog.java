/*
 * Logs debug-level messages to Android's log under one shared tag and holds two public numeric
 * settings.
 */
package com.norlarex.arabicAlphabet.Utils;

import android.util.Log;

public class AppLog {
    public static String TAG = "BD";
    public static double limit = 150.0;
    public static double factor = 7.0;

    public static void log(String s) {
        Log.d(TAG,  s);
    }

}
