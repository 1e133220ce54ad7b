/*
 * Reads and writes ints in the private "AppPrefs" preferences. A missing key reads as the given
 * default, and writes use apply(), so they reach disk asynchronously.
 */
package helpers;

import android.content.Context;

/**
 * Int flags and counters kept in the app's SharedPreferences.
 */
public final class AnalyticsLogger {

    public static int getInt(int defaultValue, Context context, String key) {
        return context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putInt(int value, Context context, String key) {
        context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
