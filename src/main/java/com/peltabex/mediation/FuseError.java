package com.peltabex.mediation;

/**
 * The errors FuseSDK reports to its listener.
 */
public enum FuseError {
  /** The zone table holds no zones for the session's app key. */
  INVALID_APP_KEY
}
