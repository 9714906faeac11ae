// Stand-in of the AdColony SDK's V4VC reward.
package com.peltabex.mediation.ac;

/**
 * Carries no reward name or amount, unlike AdColony's reward.
 */
public class AdColonyV4VCReward {
  private final boolean success;

  AdColonyV4VCReward(boolean success) {
    this.success = success;
  }

  public boolean success() {
    return success;
  }
}
