// Stand-in of the AdColony SDK's ad: ready once the ad of its configured zone has downloaded; a
// show plays the video through to its end.
package com.peltabex.mediation.ac;

public abstract class AdColonyAd {
  final String zoneId;
  AdColonyAdListener listener;

  AdColonyAd(String zoneId) {
    this.zoneId = zoneId;
  }

  public AdColonyAd withListener(AdColonyAdListener listener) {
    this.listener = listener;
    return this;
  }

  public boolean isReady() {
    return AdColony.configuredZones.contains(zoneId);
  }

  public void show() {
    if (!isReady()) {
      return;
    }
    // These callbacks all run before show returns; AdColony reports them as the video plays.
    listener.onAdColonyAdStarted(this);
    onVideoWatched();
    listener.onAdColonyAdAttemptFinished(this);
  }

  void onVideoWatched() {
  }
}
