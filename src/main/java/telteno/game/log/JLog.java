/*
 * Static calls that pass a tag and message straight to android.util.Log at debug, info or error
 * level.
 */
package telteno.game.log;

import android.util.Log;

/** The project's logger, onto android.util.Log. */
public class JLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
