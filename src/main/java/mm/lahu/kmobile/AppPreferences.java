package mm.lahu.kmobile;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String settings kept in the default shared preferences, which the keyboard reads too.
 */
public final class AppPreferences {

    private AppPreferences() {
    }

    /**
     * Returns "" when the key was never set.
     */
    public static String getString(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void putString(String key, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
