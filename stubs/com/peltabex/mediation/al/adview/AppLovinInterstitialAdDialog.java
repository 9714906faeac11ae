// Stand-in of the AppLovin SDK's interstitial dialog: a show plays the ad through to its end.
package com.peltabex.mediation.al.adview;

import com.peltabex.mediation.al.sdk.AppLovinAd;
import com.peltabex.mediation.al.sdk.AppLovinAdClickListener;
import com.peltabex.mediation.al.sdk.AppLovinAdDisplayListener;
import com.peltabex.mediation.al.sdk.AppLovinAdRewardListener;
import com.peltabex.mediation.al.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;

public class AppLovinInterstitialAdDialog {
  private AppLovinAdDisplayListener displayListener;
  private AppLovinAdVideoPlaybackListener videoPlaybackListener;

  AppLovinInterstitialAdDialog() {
  }

  /**
   * The listener is dropped, so no click is ever reported.
   */
  public void setAdClickListener(AppLovinAdClickListener listener) {
    // The stand-in's viewer never clicks.
  }

  public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
    displayListener = listener;
  }

  public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
    videoPlaybackListener = listener;
  }

  public void showAndRender(AppLovinAd ad) {
    play(ad, displayListener, videoPlaybackListener, null);
  }

  public void showAndRender(AppLovinAd ad, String placement) {
    showAndRender(ad);
  }

  /** Plays a watched ad: shown, video begun and ended, the reward if any, then hidden. */
  static void play(AppLovinAd ad, AppLovinAdDisplayListener display,
                   AppLovinAdVideoPlaybackListener video, AppLovinAdRewardListener reward) {
    // Every ad runs to 100 percent before this returns; in AppLovin the viewer decides how much
    // plays.
    display.adDisplayed(ad);
    video.videoPlaybackBegan(ad);
    video.videoPlaybackEnded(ad, 100, true);
    if (reward != null) {
      reward.userRewardVerified(ad, new HashMap<String, String>());
    }
    display.adHidden(ad);
  }
}
