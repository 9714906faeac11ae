/*
 * Wraps one zone's AppLovin ads. loadAd reads the SDK key, placement and rewarded flag from the
 * zone parameters and asks AppLovin for an incentivized interstitial or a plain ad, with this
 * adapter as the load listener. The AppLovin callbacks store the loaded ad and turn load, display,
 * hide, reward and playback events into NetworkWrapper events for the session listener. displayAd
 * shows nothing itself; it starts ALActivity, passing the instance id and placement.
 */
package com.peltabex.mediation.ads.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.peltabex.mediation.al.adview.AppLovinIncentivizedInterstitial;
import com.peltabex.mediation.al.sdk.AppLovinAd;
import com.peltabex.mediation.al.sdk.AppLovinAdClickListener;
import com.peltabex.mediation.al.sdk.AppLovinAdDisplayListener;
import com.peltabex.mediation.al.sdk.AppLovinAdLoadListener;
import com.peltabex.mediation.al.sdk.AppLovinAdRewardListener;
import com.peltabex.mediation.al.sdk.AppLovinAdVideoPlaybackListener;
import com.peltabex.mediation.al.sdk.AppLovinSdk;
import com.peltabex.mediation.ads.model.AdapterLoadError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads AppLovin interstitial or incentivized ads and shows them through ALActivity, which finds
 * this adapter again by its instance id and hands every ad event back to it.
 */
public class AppLovinAdAdapter extends NetworkWrapper implements AppLovinAdLoadListener,
  AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdRewardListener,
  AppLovinAdVideoPlaybackListener {

  public static final String name = "AppLovin";

  /** Held weakly, so an adapter that its session dropped is let go with its activity. */
  private static final HashMap<Integer, WeakReference<AppLovinAdAdapter>> instances =
    new HashMap<Integer, WeakReference<AppLovinAdAdapter>>();
  /**
   * Ids start at 0 and only grow, so -1 never names an adapter.
   */
  private static int nextInstanceId = 0;

  private final int instanceId;
  AppLovinSdk appLovin;
  boolean isRewarded;

  private Activity activity;
  private String placementId;
  private AppLovinIncentivizedInterstitial incentivizedAd;
  /** The loaded AppLovinIncentivizedInterstitial or AppLovinAd; null when none is loaded. */
  private Object ad;

  public AppLovinAdAdapter() {
    instanceId = nextInstanceId++;
    // Registered from the constructor, so every adapter, including one made outside FuseSDK, can
    // be found by getInstance until it is collected.
    instances.put(instanceId, new WeakReference<AppLovinAdAdapter>(this));
  }

  public static AppLovinAdAdapter getInstance(int instanceId) {
    WeakReference<AppLovinAdAdapter> instance = instances.get(instanceId);
    // Returns null both for an id never handed out and for an adapter already collected, so the
    // caller has to handle both cases.
    return instance == null ? null : instance.get();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void init() {
    // Nothing to set up before a load: the SDK is created for the load's SDK key.
  }

  @Override
  public void loadAd(@NonNull Activity activity, @NonNull HashMap<String, String> params) {
    String sdkKey = params.get("applovin_sdk_key");
    if (sdkKey == null) {
      logError("Missing applovin_sdk_key");
      // Only a missing key fails here; a blank key passes and is left to AppLovin.
      onAdFailedToLoad(AdapterLoadError.PROVIDER_ADAPTER_ERROR);
      return;
    }
    this.activity = activity;
    placementId = params.get("applovin_placement_id");
    // parseBoolean gives false for a missing flag or for any text other than true in any case, so
    // zones load plain ads by default.
    isRewarded = Boolean.parseBoolean(params.get("isRewarded"));
    // Cleared so the zone reads as unavailable until this load's adReceived arrives.
    ad = null;

    appLovin = AppLovinSdk.getInstance(sdkKey, activity);
    if (isRewarded) {
      incentivizedAd = AppLovinIncentivizedInterstitial.create(appLovin);
      incentivizedAd.preload(this);
    } else {
      appLovin.loadNextAd(this);
    }
  }

  @Override
  public boolean isAdAvailable() {
    return ad != null;
  }

  public Object getAd() {
    return ad;
  }

  @Override
  public void displayAd() {
    // ad is set only by adReceived after a load that stored the activity, so a passing check means
    // the intent below has a context.
    if (!isAdAvailable()) {
      onAdFailedToDisplay();
      return;
    }
    Intent intent = new Intent(activity, ALActivity.class);
    intent.putExtra("instance_id", instanceId);
    intent.putExtra("placement_id", placementId);
    activity.startActivity(intent);
  }

  ///////////////////////////////////////////////////////////////////////////
  // AppLovin callbacks
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public void adReceived(AppLovinAd appLovinAd) {
    // For a rewarded load the stored ad is the incentivized interstitial wrapper, not the
    // AppLovinAd passed in, so the type that getAd returns depends on isRewarded.
    ad = isRewarded ? incentivizedAd : appLovinAd;
    onAdLoaded();
  }

  @Override
  public void failedToReceiveAd(int errorCode) {
    logError("No ad received, error " + errorCode);
    // Every AppLovin load failure maps to PROVIDER_NO_FILL, code 3, whatever AppLovin's own error
    // code is.
    onAdFailedToLoad(AdapterLoadError.PROVIDER_NO_FILL);
  }

  @Override
  public void adClicked(AppLovinAd appLovinAd) {
    log("Ad clicked");
  }

  @Override
  public void adDisplayed(AppLovinAd appLovinAd) {
    onAdDisplayed();
  }

  @Override
  public void adHidden(AppLovinAd appLovinAd) {
    // The ad is spent; the next show needs a new load.
    ad = null;
    // Runs after the clear, so a listener that checks availability from adWillClose already sees
    // false.
    onAdClosed();
  }

  @Override
  public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
    // The reward reaches the listener here, whether or not playback ended fully watched.
    onRewardedVideoCompleted();
  }

  @Override
  public void userOverQuota(AppLovinAd appLovinAd, Map map) {
    log("User over quota");
  }

  @Override
  public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
    log("User reward rejected");
  }

  @Override
  public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
    log("Reward validation failed, error " + errorCode);
  }

  @Override
  public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
    log("User declined to view ad");
  }

  @Override
  public void videoPlaybackBegan(AppLovinAd appLovinAd) {
    log("Video playback began");
  }

  @Override
  public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
    if (fullyWatched) {
      onAdCompleted();
    } else {
      onAdSkipped();
    }
  }
}
