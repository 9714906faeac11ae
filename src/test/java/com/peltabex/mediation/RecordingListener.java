/*
 * Turns each callback the tests check into a short string in arrival order. Availability is
 * written as zone, flag and code, so sequences compare with plain list equality; all other
 * callbacks keep the stub's empty bodies.
 */
package com.peltabex.mediation;

import com.peltabex.mediation.listener.FuseSDKListenerStub;

import java.util.ArrayList;
import java.util.List;

/** A session listener that records, in order, the events the tests check. */
public class RecordingListener extends FuseSDKListenerStub {
  public final List<String> events = new ArrayList<String>();

  @Override
  public void sessionStartReceived() {
    events.add("start");
  }

  @Override
  public void sessionLoginError(FuseError fuseError) {
    events.add("loginError " + fuseError);
  }

  @Override
  public void adAvailabilityResponse(boolean adAvailable, String adZone, int errorCode) {
    // For example, a failed preload of an unknown zone records available no-such-zone false 2.
    events.add("available " + adZone + " " + adAvailable + " " + errorCode);
  }

  @Override
  public void adDidShow(int tag, int initCode) {
    events.add("show");
  }

  @Override
  public void rewardedAdCompleteWithObject(RewardedInfo rewardInfo) {
    events.add("reward");
  }

  @Override
  public void adWillClose() {
    events.add("close");
  }

  @Override
  public void adFailedToDisplay() {
    events.add("failedToDisplay");
  }
}
