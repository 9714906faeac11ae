/*
 * Carries no data; it only types the IAP offer callback argument of FuseSDKListener.
 */
package com.peltabex.mediation;

public class IAPOfferInfo {
}
