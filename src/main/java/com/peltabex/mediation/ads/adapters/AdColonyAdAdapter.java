/*
 * Wraps the SDK's plain video ads and rewarded (V4VC) ads behind NetworkWrapper. loadAd checks
 * three params, configures the SDK once per process under the class lock (later loads resume it
 * with their activity), registers for availability changes and creates the zone's ad object. It
 * reports loaded at once if the ad is ready, or later when an availability callback names its
 * zone. displayAd shows a ready ad; the attempt-finished callback reports completion and close and
 * drops the ad, so the next load builds a new one. The configured flag and the one adapter allowed
 * to take rewards are static and shared.
 */
package com.peltabex.mediation.ads.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.peltabex.mediation.ac.AdColony;
import com.peltabex.mediation.ac.AdColonyAd;
import com.peltabex.mediation.ac.AdColonyAdAvailabilityListener;
import com.peltabex.mediation.ac.AdColonyAdListener;
import com.peltabex.mediation.ac.AdColonyV4VCAd;
import com.peltabex.mediation.ac.AdColonyV4VCListener;
import com.peltabex.mediation.ac.AdColonyV4VCReward;
import com.peltabex.mediation.ac.AdColonyVideoAd;
import com.peltabex.mediation.ads.model.AdapterLoadError;

import java.util.HashMap;

public class AdColonyAdAdapter extends NetworkWrapper implements AdColonyAdListener,
        AdColonyAdAvailabilityListener, AdColonyV4VCListener {

  public static final String name = "AdColony";

  private static final String TAG = "AdColonyAdAdapter";
  /**
   * Process-wide; the first loadAd sets it, and init registers the listener only once it is true.
   */
  private static boolean initialized = false;
  /**
   * The single adapter registered as the V4VC listener; any other rewarded adapter fails to load.
   */
  private static AdColonyAdAdapter rewardedInstance = null;
  private String adColonyZone;
  private AdColonyAd ad;
  private boolean isRewarded;
  /**
   * Keeps init and loadAd from both registering the same adapter.
   */
  private boolean isAvailabilityListener;

  @Override
  public String getName() {
    return name;
  }

  /**
   * This registers the availability listener only once the SDK is configured. An adapter
   * initialised before that registers on its first load.
   */
  @Override
  public void init() {
    if (initialized) {
      AdColony.addAdAvailabilityListener(this);
      isAvailabilityListener = true;
    }
  }

  @Override
  public void loadAd(@NonNull Activity activity,
                     @NonNull HashMap<String, String> params) {
    // parseBoolean gives false for null, so a missing flag means non-rewarded.
    isRewarded = Boolean.parseBoolean(params.get("isRewarded"));
    adColonyZone = params.get("adcolony_zone_id");
    String adColonyAppId = params.get("adcolony_app_id");
    // A comma-separated list; for example "z1,z2" becomes {"z1","z2"} for configure.
    String adColonyZoneIds = params.get("adcolony_zone_ids");

    if (adColonyZone == null || adColonyAppId == null || adColonyZoneIds == null) {
      onAdFailedToLoad(AdapterLoadError.PROVIDER_ADAPTER_ERROR);
      return;
    }

    // The class lock lets only the first caller configure. Later loads resume the SDK with their
    // own activity. Each adapter registers for availability changes once.
    synchronized (getClass()) {
      if(!initialized) {
        initialized = true;
        AdColony.configure(activity, "store:google", adColonyAppId, adColonyZoneIds.split(","));
      } else {
        AdColony.resume(activity);
      }
      if (!isAvailabilityListener) {
        isAvailabilityListener = true;
        AdColony.addAdAvailabilityListener(this);
      }
    }

    if (isRewarded) {
      if (rewardedInstance == null) {
        rewardedInstance = this;
        AdColony.addV4VCListener(this);
      } else if (rewardedInstance != this) {
        // Only one rewarded instance is supported
        onAdFailedToLoad(AdapterLoadError.PROVIDER_UNDEFINED);
        return;
      }
    }

    // The ad object is kept across loads until an attempt finishes. Its type is set by isRewarded
    // at creation, and the casts below assume the flag has not changed since.
    if (ad == null) {
      if (isRewarded) {
        ad = new AdColonyV4VCAd(adColonyZone).withListener(this);
      } else {
        ad = new AdColonyVideoAd(adColonyZone).withListener(this);
      }
    }

    // When the ad is not ready yet, onAdColonyAdAvailabilityChange reports the load later.
    if (isAdAvailable()) {
      onAdLoaded();
    }
  }

  @Override
  public boolean isAdAvailable() {
    boolean ready = false;
    if (ad != null) {
      if (isRewarded) {
        ready = ((AdColonyV4VCAd) ad).isReady();
      } else {
        ready = ((AdColonyVideoAd) ad).isReady();
      }
    }
    return ready;
  }

  @Override
  public void displayAd() {
    if (!isAdAvailable()) {
      onAdFailedToDisplay();
      return;
    }

    if (isRewarded) {
      ((AdColonyV4VCAd) ad).show();
    } else {
      ((AdColonyVideoAd) ad).show();
    }
  }

  @Override
  public void onAdColonyAdAttemptFinished(AdColonyAd pAd) {
    // Reported as completed and closed for both rewarded and non-rewarded ads
    onAdCompleted();
    onAdClosed();
    ad = null;
  }

  @Override
  public void onAdColonyAdStarted(AdColonyAd pAd) {
    onAdDisplayed();
  }

  @Override
  public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
    if (available) {
      log("Available ad in zone: " + zoneId);
    } else {
      log("Ad no longer available in zone: " + zoneId);
    }

    // Availability changes for other zones are only logged.
    if (available && zoneId.equals(adColonyZone)) {
      onAdLoaded();
    }
  }

  @Override
  public void onAdColonyV4VCReward(AdColonyV4VCReward adColonyV4VCReward) {
    // Only a successful reward reports completion; a failed one reports nothing.
    if (adColonyV4VCReward.success()) {
      onRewardedVideoCompleted();
    }
  }
}
