/*
 * Turns an adapter's load, display, reward and close outcomes into calls on the session listener,
 * tagged with the zone id set by attach, and logs under the adapter's name.
 */
package com.peltabex.mediation.ads.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.RewardedInfo;
import com.peltabex.mediation.ads.model.AdapterLoadError;
import com.peltabex.mediation.log.FuseLog;

import java.util.HashMap;

/**
 * The base of every ad network adapter. FuseSDK creates one adapter per zone and attaches it to
 * the session, so each event the adapter raises reaches the session listener for that zone.
 */
public abstract class NetworkWrapper {
  private String zoneId;
  private FuseSDKListener listener;

  public abstract String getName();

  public abstract void init();

  public abstract void loadAd(@NonNull Activity activity, @NonNull HashMap<String, String> params);

  public abstract boolean isAdAvailable();

  public abstract void displayAd();

  /**
   * Must run before any event method, because each of them reads the listener and zone id stored
   * here.
   */
  public void attach(String zoneId, FuseSDKListener listener) {
    this.zoneId = zoneId;
    this.listener = listener;
  }

  protected void onAdLoaded() {
    // Code 0 marks success, since failure codes from AdapterLoadError start at 1.
    listener.adAvailabilityResponse(true, zoneId, 0);
  }

  protected void onAdFailedToLoad(AdapterLoadError error) {
    logError("Failed to load zone " + zoneId + ": " + error);
    listener.adAvailabilityResponse(false, zoneId, error.getCode());
  }

  protected void onAdFailedToDisplay() {
    listener.adFailedToDisplay();
  }

  protected void onAdDisplayed() {
    listener.adDidShow(0, 0);
  }

  /**
   * Completion and skip are only logged; nothing reaches the listener for either.
   */
  protected void onAdCompleted() {
    log("Ad completed in zone " + zoneId);
  }

  protected void onAdSkipped() {
    log("Ad skipped in zone " + zoneId);
  }

  protected void onRewardedVideoCompleted() {
    listener.rewardedAdCompleteWithObject(new RewardedInfo());
  }

  protected void onAdClosed() {
    listener.adWillClose();
  }

  protected void log(String message) {
    // getName() is the log tag, so each adapter's lines appear under its network name.
    FuseLog.i(getName(), message);
  }

  protected void logError(String message) {
    FuseLog.e(getName(), message);
  }
}
