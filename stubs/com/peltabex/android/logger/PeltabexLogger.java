// Stand-in of the marketing SDK's logger: writes to android.util.Log.
package com.peltabex.android.logger;

import android.util.Log;

public class PeltabexLogger {
	public void i(String tag, String message) {
		Log.i(tag, message);
	}

	public void w(String tag, String message) {
		Log.w(tag, message);
	}

	public void e(String tag, String message) {
		Log.e(tag, message);
	}

	public void e(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}
}
