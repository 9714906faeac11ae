// Stand-in of the AppLovin SDK's ad load listener.
package com.peltabex.mediation.al.sdk;

public interface AppLovinAdLoadListener {
  void adReceived(AppLovinAd ad);

  void failedToReceiveAd(int errorCode);
}
