// Stand-in of the AdColony SDK's rewarded (V4VC) video ad: a watched video rewards the V4VC
// listeners before the attempt finishes.
package com.peltabex.mediation.ac;

public class AdColonyV4VCAd extends AdColonyAd {
  public AdColonyV4VCAd(String zoneId) {
    super(zoneId);
  }

  @Override
  void onVideoWatched() {
    for (AdColonyV4VCListener v4vcListener : AdColony.v4vcListeners) {
      // Always a success here, unlike AdColony's server-checked rewards.
      v4vcListener.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
    }
  }
}
