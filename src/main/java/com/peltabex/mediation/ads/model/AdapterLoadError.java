/*
 * Names the load-failure reasons and the codes they report.
 */
package com.peltabex.mediation.ads.model;

/**
 * Why an adapter could not load an ad.
 */
public enum AdapterLoadError {
  PROVIDER_ADAPTER_ERROR,
  PROVIDER_UNDEFINED,
  PROVIDER_NO_FILL;

  /** The non-zero error code that adAvailabilityResponse reports for this error. */
  public int getCode() {
    // Codes follow declaration order, so PROVIDER_ADAPTER_ERROR is 1 and PROVIDER_NO_FILL is 3;
    // reordering the constants changes the reported codes.
    return ordinal() + 1;
  }
}
