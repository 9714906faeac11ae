/*
 * Exposes the zone list of the current FuseSDK session, which startSession clears at its start and
 * sets only once every zone adapter is attached.
 */
package com.peltabex.mediation;

/**
 * A view of the running session for the SDK's own modules.
 */
public class FuseDebug {
  private final String[] adZones;

  FuseDebug(String[] adZones) {
    this.adZones = adZones;
  }

  /** Returns the running session, or null before any session has started. */
  public static FuseDebug __(String secret) {
    return FuseSDK.session;
  }

  public String[] getAdZones() {
    return adZones;
  }
}
