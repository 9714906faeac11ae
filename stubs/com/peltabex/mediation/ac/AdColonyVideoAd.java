// Stand-in of the AdColony SDK's interstitial video ad.
package com.peltabex.mediation.ac;

public class AdColonyVideoAd extends AdColonyAd {
  public AdColonyVideoAd(String zoneId) {
    super(zoneId);
  }
}
