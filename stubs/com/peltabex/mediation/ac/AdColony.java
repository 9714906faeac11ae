// Stand-in of the AdColony SDK: configure makes the given zones ready; a shown ad plays at once.
package com.peltabex.mediation.ac;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdColony {
  static final List<String> configuredZones = new ArrayList<String>();
  static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();

  public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
    configuredZones.addAll(Arrays.asList(zoneIds));
  }

  public static void resume(Activity activity) {
    // The stand-in draws nothing, so it keeps no activity.
  }

  public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
    // Configured zones are ready from configure on, so their availability never changes.
  }

  public static void addV4VCListener(AdColonyV4VCListener listener) {
    v4vcListeners.add(listener);
  }
}
