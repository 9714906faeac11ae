/*
 * Carries no data; it only types the friends list callback of FuseSDKListener.
 */
package com.peltabex.mediation.player;

public class Player {
}
