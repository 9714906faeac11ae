/*
 * Connects the SDK behind IUnityAdsListener to NetworkWrapper events. init sets the display
 * properties and adds this adapter to a shared static ApplifierListener. loadAd follows the
 * current activity, checks the ids and makes this adapter the listener's main target. It then
 * initializes the SDK once with the shared listener and reports loaded if the SDK can already
 * show. displayAd sets the zone and reclaims the main target before showing, so callbacks reach
 * the adapter on screen.
 */
package com.peltabex.mediation.ads.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.peltabex.mediation.ads.model.AdapterLoadError;

import java.util.HashMap;

public class ApplifierAdAdapter extends NetworkWrapper implements IUnityAdsListener {

  public static final String name = "Applifier";

  private static boolean initialized = false;

  // Configurable properties
  private HashMap<String, Object> displayProperties;

  // Cached state params
  private String zone;
  private boolean isRewarded;

  /**
   * One listener object is handed to the SDK, and adapters take turns as its main target.
   */
  private static ApplifierListener applifierListener = new ApplifierListener();

  private boolean hasAdAvailabilityBeenReported;

  /**
   * The last activity seen, so changeActivity is called only when it differs.
   */
  Activity lastActivity;

  public String getName() {
    return name;
  }

  @Override
  public void init() {
    displayProperties = new HashMap<String, Object>();
    displayProperties.put("noOfferScreen", true);
    displayProperties.put("useDeviceOrientationForVideo", true);

    applifierListener.addListener(this);
    hasAdAvailabilityBeenReported = false;
  }

  /**
   * Call this once a new ad is requested.
   */
  public void loadAd(@NonNull Activity activity,
                     @NonNull HashMap<String, String> params) {
    // Switch the SDK to the current activity if it changed
    if (activity != lastActivity) {
      lastActivity = activity;
      // Before init, the activity is only remembered; init receives it directly.
      if (initialized && UnityAds.canShowAds()) {
        UnityAds.changeActivity(lastActivity);
      }
    }

    String applifierId = params.get("applifier_id");
    if (applifierId != null && applifierId.length() > 0) {
      try {
        // The round trip normalizes the id, for example "007" to 7 to "7", and fails the load if
        // it is not numeric. A missing or empty id skips this check.
        int id = Integer.parseInt(applifierId);
        applifierId = Integer.toString(id);
      } catch (Exception e) {
        logError("Could not parse id: " + applifierId);
        onAdFailedToLoad(AdapterLoadError.PROVIDER_ADAPTER_ERROR);
        return;
      }
    }

    zone = params.get("applifier_zone_id");
    if (zone == null || zone.length() == 0) {
      logError("Could not parse zone id: " + zone);
      onAdFailedToLoad(AdapterLoadError.PROVIDER_ADAPTER_ERROR);
      return;
    }

    isRewarded = Boolean.parseBoolean(params.get("isRewarded"));

    applifierListener.setMainListener(this);

    synchronized (getClass()) {
      if (!initialized) {
        initialized = true;
        // Only the first adapter's id and activity reach the SDK.
        UnityAds.init(activity, applifierId, applifierListener);
      }
    }

    if (UnityAds.canShowAds()) {
      // Otherwise the load is reported when onFetchCompleted arrives.
      onAdLoaded();
    }
  }

  /**
   * Call this once an adapter is requested to be displayed.
   */
  public void displayAd() {
    if (!isAdAvailable()) {
      onAdFailedToDisplay();
      return;
    }

    UnityAds.setZone(zone);
    // Another adapter's loadAd may have taken the main target since this adapter loaded.
    applifierListener.setMainListener(this);

    boolean isAdDisplayed = UnityAds.show(displayProperties);
    // show can return false even after the availability check passed.
    if (!isAdDisplayed) {
      onAdFailedToDisplay();
    }
  }

  public boolean isAdAvailable() {
    return initialized && UnityAds.canShowAds();
  }

  ///////////////////////////////////////////////////////////////////////////
  // Applifier Properties
  ///////////////////////////////////////////////////////////////////////////

  public HashMap<String, Object> getDisplayProperties() {
    return displayProperties;
  }

  ///////////////////////////////////////////////////////////////////////////
  // IUnityAdsListener callbacks
  ///////////////////////////////////////////////////////////////////////////

  public void onHide() {
    onAdClosed();

    hasAdAvailabilityBeenReported = false;
  }

  public void onShow() {
    onAdDisplayed();
  }

  public void onVideoStarted() {
    // Not used
  }

  @Override
  public void onVideoCompleted(String zoneId, boolean skip) {
    // A skipped video never reaches the rewarded callback.
    if (skip) {
      onAdSkipped();
    } else {
      onAdCompleted();

      if (isRewarded) {
        onRewardedVideoCompleted();
      }
    }
  }

  public void onFetchCompleted() {
    hasAdAvailabilityBeenReported = true;
    onAdLoaded();
  }

  public void onFetchFailed() {
    onAdFailedToLoad(AdapterLoadError.PROVIDER_NO_FILL);
  }
}
