// Stand-in of the AppLovin SDK: an SDK key gives an ad on each load; a blank key gives none.
package com.peltabex.mediation.al.sdk;

import android.content.Context;

public class AppLovinSdk {
  /** The error a load reports when the SDK key is blank. */
  public static final int INVALID_SDK_KEY = -300;

  private final String sdkKey;

  private AppLovinSdk(String sdkKey) {
    this.sdkKey = sdkKey;
  }

  public static AppLovinSdk getInstance(String sdkKey, Context context) {
    return new AppLovinSdk(sdkKey);
  }

  /**
   * Answers at once; AppLovin itself loads asynchronously and answers later.
   */
  public void loadNextAd(AppLovinAdLoadListener listener) {
    if (sdkKey.trim().isEmpty()) {
      listener.failedToReceiveAd(INVALID_SDK_KEY);
    } else {
      listener.adReceived(new AppLovinAd());
    }
  }
}
