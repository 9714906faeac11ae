// Stand-in of the AdColony SDK: configure downloads an ad for each given zone, which becomes ready
// later on the main thread, as a real download does; a shown ad plays at once.
package com.peltabex.mediation.ac;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdColony {
  static final List<String> configuredZones = new ArrayList<String>();
  static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();
  private static final List<AdColonyAdAvailabilityListener> availabilityListeners =
    new ArrayList<AdColonyAdAvailabilityListener>();

  public static void configure(Activity activity, String clientOptions, String appId, final String... zoneIds) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        // Every zone turns available on the next main-loop pass, whatever the app id; AdColony
        // downloads each zone's ads over the network.
        for (String zoneId : zoneIds) {
          configuredZones.add(zoneId);
          for (AdColonyAdAvailabilityListener listener : new ArrayList<AdColonyAdAvailabilityListener>(availabilityListeners)) {
            listener.onAdColonyAdAvailabilityChange(true, zoneId);
          }
        }
      }
    });
  }

  public static void resume(Activity activity) {
    // The stand-in draws nothing, so it keeps no activity.
  }

  public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
    availabilityListeners.add(listener);
  }

  public static void addV4VCListener(AdColonyV4VCListener listener) {
    v4vcListeners.add(listener);
  }
}
