/*
 * Writes debug messages to logcat under the fixed tag "LogHelper".
 */
package unnamed;

import android.util.Log;

public class LogHelper {

    public static void log(String message) {
        Log.d("LogHelper", message);
    }
}
