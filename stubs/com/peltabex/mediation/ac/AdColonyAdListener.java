// Stand-in of the AdColony SDK's ad listener.
package com.peltabex.mediation.ac;

public interface AdColonyAdListener {
  void onAdColonyAdAttemptFinished(AdColonyAd ad);

  void onAdColonyAdStarted(AdColonyAd ad);
}
