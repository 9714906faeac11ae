// Stand-in of the AppLovin SDK's ad display listener.
package com.peltabex.mediation.al.sdk;

public interface AppLovinAdDisplayListener {
  void adDisplayed(AppLovinAd ad);

  void adHidden(AppLovinAd ad);
}
