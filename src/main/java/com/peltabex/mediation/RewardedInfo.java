/*
 * Carries no data; adapters send a new instance with each reward callback.
 */
package com.peltabex.mediation;

public class RewardedInfo {
}
