/*
 * Forwards info and error messages to android.util.Log; the private constructor keeps the class
 * static-only.
 */
package com.peltabex.mediation.log;

import android.util.Log;

public final class FuseLog {
  private FuseLog() {
  }

  public static void i(String tag, String message) {
    Log.i(tag, message);
  }

  public static void e(String tag, String message) {
    Log.e(tag, message);
  }
}
