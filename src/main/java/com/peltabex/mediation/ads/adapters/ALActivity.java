/*
 * Shows an ad held by an adapter instance inside a transparent activity, and passes every SDK
 * callback back to that adapter. onCreate looks up the adapter by the "instance_id" intent extra
 * and takes its ad, finishing at once if either is missing. onResume shows the ad once, choosing
 * the rewarded path or the plain dialog path from the adapter's isRewarded flag and the ad's
 * runtime type. Click, display, reward and playback events are forwarded unchanged, and the
 * activity finishes itself when the ad is hidden.
 */
package com.peltabex.mediation.ads.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;

import com.peltabex.mediation.al.adview.AppLovinIncentivizedInterstitial;
import com.peltabex.mediation.al.adview.AppLovinInterstitialAd;
import com.peltabex.mediation.al.adview.AppLovinInterstitialAdDialog;
import com.peltabex.mediation.al.sdk.AppLovinAd;
import com.peltabex.mediation.al.sdk.AppLovinAdClickListener;
import com.peltabex.mediation.al.sdk.AppLovinAdDisplayListener;
import com.peltabex.mediation.al.sdk.AppLovinAdRewardListener;
import com.peltabex.mediation.al.sdk.AppLovinAdVideoPlaybackListener;
import com.peltabex.mediation.log.FuseLog;

import java.util.Map;

/**
 * This is AppLovin wrapper object to handle rewarded and nonrewarded ads. Two types of ads are
 * handled: <br/>
 * 1.) Non-incentivized - this is regular non-rewarding type in which the content is categorized as
 * Interstitial and ad instance as Dialog <br/>
 * 2.) Incentivized - this is rewarding ad type <br/>
 * Ads are displayed from this Activity so that callers do not have to provide one.
 */
public class ALActivity extends Activity implements AppLovinAdClickListener,
  AppLovinAdDisplayListener, AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener {

  private final static String TAG = "ALActivity";
  /**
   * The adapter this activity reports every event to.
   */
  private AppLovinAdAdapter provider;
  private String placementId;

  /**
   * Typed as Object because it may be an incentivized interstitial or a plain ad; displayAd picks
   * the path with instanceof.
   */
  private Object genericAd;
  /**
   * onResume runs each time the activity returns to the foreground, so without this flag the ad
   * would be shown again on every resume.
   */
  private boolean hasDisplayedAd;
  private Handler handler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //need to make this activity transparent
    this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    Intent intent = getIntent();
    int instanceId = intent.getIntExtra("instance_id", -1);
    placementId = intent.getStringExtra("placement_id");

    provider = AppLovinAdAdapter.getInstance(instanceId);
    if (provider == null) {
      FuseLog.e(TAG, "AppLovin ad provider instance not available, aborting");
      // Calling finish() inside onCreate skips onResume, so displayAd never runs with a null
      // provider or ad.
      finish();
    } else {
      genericAd = provider.getAd();
      if (genericAd == null) {
        FuseLog.e(TAG, "Ad not available, aborting");
        finish();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (!hasDisplayedAd) {
      displayAd();
      hasDisplayedAd = true;
    }
  }

  /** Show the ad (Both Incentivized and Non-incentivized) */
  public void displayAd() {
    // Both conditions must hold: a rewarded adapter whose ad is a plain AppLovinAd takes the
    // dialog branch, which has no reward listener.
    if (provider.isRewarded && genericAd instanceof AppLovinIncentivizedInterstitial) {
      AppLovinIncentivizedInterstitial rewardedAd =
        (AppLovinIncentivizedInterstitial) genericAd;
      // placementId is null when the intent had no "placement_id" extra; the overload without a
      // placement is used then.
      if (placementId != null) {
        rewardedAd.show(this, placementId, this, this, this, this);
      } else {
        rewardedAd.show(this, this, this, this, this);
      }
    } else if (genericAd instanceof AppLovinAd) {
      AppLovinAd ad = (AppLovinAd) genericAd;
      // The dialog registers this activity for clicks, display and playback, but not for reward
      // callbacks.
      AppLovinInterstitialAdDialog adDialog =
        AppLovinInterstitialAd.create(provider.appLovin, this);
      adDialog.setAdClickListener(this);
      adDialog.setAdDisplayListener(this);
      adDialog.setAdVideoPlaybackListener(this);
      if (placementId != null) {
        adDialog.showAndRender(ad, placementId);
      } else {
        adDialog.showAndRender(ad);
      }
    }
  }

  // Events
  @Override
  public void adClicked(AppLovinAd appLovinAd) {
    provider.adClicked(appLovinAd);
  }

  @Override
  public void adDisplayed(AppLovinAd appLovinAd) {
    provider.adDisplayed(appLovinAd);
  }

  @Override
  public void adHidden(AppLovinAd appLovinAd) {
    // The adapter is told first, then the activity closes; the isFinishing check avoids a second
    // finish if the activity is already closing.
    provider.adHidden(appLovinAd);
    if(!isFinishing() ) {
        finish();
    }
  }

  @Override
  public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
    // The reward outcome callbacks here and below pass the SDK's response map through untouched.
    provider.userRewardVerified(appLovinAd, map);
  }

  @Override
  public void userOverQuota(AppLovinAd appLovinAd, Map map) {
    provider.userOverQuota(appLovinAd, map);
  }

  @Override
  public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
    provider.userRewardRejected(appLovinAd, map);
  }

  @Override
  public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
    provider.validationRequestFailed(appLovinAd, errorCode);
  }

  @Override
  public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
    provider.userDeclinedToViewAd(appLovinAd);
  }

  @Override
  public void videoPlaybackBegan(AppLovinAd appLovinAd) {
    provider.videoPlaybackBegan(appLovinAd);
  }

  @Override
  public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
    provider.videoPlaybackEnded(appLovinAd, percentViewed, fullyWatched);
  }

}
