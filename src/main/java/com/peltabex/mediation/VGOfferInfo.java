/*
 * Carries no data; it only types the virtual goods offer callback argument.
 */
package com.peltabex.mediation;

public class VGOfferInfo {
}
