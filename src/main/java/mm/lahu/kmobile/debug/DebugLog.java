package mm.lahu.kmobile.debug;

import android.util.Log;

/**
 * Debug logging. The calls without arguments only mark a trace point and write nothing.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void e() {
    }

    public static void d() {
    }

    public static void log() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
