// Stand-in of the AppLovin SDK's interstitial dialog factory.
package com.peltabex.mediation.al.adview;

import android.content.Context;

import com.peltabex.mediation.al.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
  public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
    // The SDK and context are ignored here.
    return new AppLovinInterstitialAdDialog();
  }
}
