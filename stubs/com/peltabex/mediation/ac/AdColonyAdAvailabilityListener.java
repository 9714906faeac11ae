// Stand-in of the AdColony SDK's zone availability listener.
package com.peltabex.mediation.ac;

public interface AdColonyAdAvailabilityListener {
  void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
