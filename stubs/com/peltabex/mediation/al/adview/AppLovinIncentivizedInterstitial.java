// Stand-in of the AppLovin SDK's incentivized interstitial: preload loads an ad through the SDK;
// a show plays it through to its end and rewards the viewer before it hides.
package com.peltabex.mediation.al.adview;

import android.app.Activity;

import com.peltabex.mediation.al.sdk.AppLovinAd;
import com.peltabex.mediation.al.sdk.AppLovinAdClickListener;
import com.peltabex.mediation.al.sdk.AppLovinAdDisplayListener;
import com.peltabex.mediation.al.sdk.AppLovinAdLoadListener;
import com.peltabex.mediation.al.sdk.AppLovinAdRewardListener;
import com.peltabex.mediation.al.sdk.AppLovinAdVideoPlaybackListener;
import com.peltabex.mediation.al.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {
  private final AppLovinSdk sdk;
  private AppLovinAd ad;

  private AppLovinIncentivizedInterstitial(AppLovinSdk sdk) {
    this.sdk = sdk;
  }

  public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
    return new AppLovinIncentivizedInterstitial(sdk);
  }

  public void preload(final AppLovinAdLoadListener listener) {
    sdk.loadNextAd(new AppLovinAdLoadListener() {
      @Override
      public void adReceived(AppLovinAd loaded) {
        ad = loaded;
        listener.adReceived(loaded);
      }

      @Override
      public void failedToReceiveAd(int errorCode) {
        listener.failedToReceiveAd(errorCode);
      }
    });
  }

  public void show(Activity activity, String placement, AppLovinAdRewardListener rewardListener,
                   AppLovinAdVideoPlaybackListener videoPlaybackListener,
                   AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
    // The placement is dropped here, unlike AppLovin, which keeps it with the ad's reporting.
    show(activity, rewardListener, videoPlaybackListener, displayListener, clickListener);
  }

  public void show(Activity activity, AppLovinAdRewardListener rewardListener,
                   AppLovinAdVideoPlaybackListener videoPlaybackListener,
                   AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
    // Plays at once and always verifies the reward, where AppLovin checks it with its server and
    // calls back later.
    AppLovinInterstitialAdDialog.play(ad, displayListener, videoPlaybackListener, rewardListener);
  }
}
