/*
 * Gives every listener callback declared here an empty body, so a client can extend this class,
 * override only the events it needs and inherit silent no-ops for the rest. Nothing is stored or
 * forwarded, so an event whose method is not overridden is dropped.
 */
package com.peltabex.mediation.listener;

import android.support.annotation.NonNull;

import com.peltabex.mediation.FuseError;
import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.IAPOfferInfo;
import com.peltabex.mediation.RewardedInfo;
import com.peltabex.mediation.VGOfferInfo;
import com.peltabex.mediation.player.Player;

import java.util.ArrayList;
import java.util.Date;

/**
 * <p>A Utility class that implements the methods of the FuseSDKListener interface.  It is used to
 * provide only the methods required by clients who need only a subset of events.</p>
 */
public class FuseSDKListenerStub implements FuseSDKListener {

  /**
   * A subclass overriding any of these methods need not call super, because each base body has no
   * effect.
   */
  @Override
  public void sessionStartReceived() {

  }

  @Override
  public void sessionLoginError(FuseError fuseError) {

  }

  @Override
  public void gameConfigurationReceived() {

  }

  /**
   * The login state and id are discarded here, so a client that needs them must override this and
   * keep them itself.
   */
  @Override
  public void accountLoginComplete(int loginState, String fuseId) {

  }

  @Override
  public void accountLoginError(String reason, FuseError fuseError) {

  }

  @Override
  public void notificationAction(String action) {

  }

  @Override
  public void notificationWillClose() {

  }

  @Override
  public void friendAdded(String fuseId, FuseError fuseError) {

  }

  @Override
  public void friendRemoved(String fuseId, FuseError fuseError) {

  }

  @Override
  public void friendAccepted(String fuseId, FuseError fuseError) {

  }

  @Override
  public void friendRejected(String fuseId, FuseError fuseError) {

  }

  @Override
  public void friendsMigrated(String complete, FuseError migrateFriendsError) {

  }

  @Override
  public void friendsListUpdated(ArrayList<Player> players) {

  }

  @Override
  public void friendsListError(FuseError accountFriendsError) {

  }

  /**
   * The verification result is ignored unless a subclass overrides this.
   */
  @Override
  public void purchaseVerification(int state, String transaction_id, String productID_receipt) {

  }

  /**
   * Availability, zone and error code are all ignored here, so a subclass must override this to
   * react to the response.
   */
  @Override
  public void adAvailabilityResponse(boolean adAvailable, String adZone, int  errorCode) {

  }

  @Override
  public void adWillClose() {

  }

  @Override
  public void adFailedToDisplay() {

  }

  @Override
  public void adDidShow(int tag, int initCode) {

  }

  @Override
  public void rewardedAdCompleteWithObject(RewardedInfo rewardInfo) {

  }

  @Override
  public void IAPOfferAcceptedWithObject(IAPOfferInfo offerInfo) {

  }

  @Override
  public void virtualGoodsOfferAcceptedWithObject(VGOfferInfo vgOfferInfo) {

  }

  @Override
  public void timeUpdated(Date updatedTime) {

  }

  /**
   * The new token is not kept anywhere, so a subclass that needs it must override this and store
   * it.
   */
  @Override
  public void didReceiveGCMRegistrationToken(String newRegistrationID) {

  }

  /**
   * The empty body never reads url, so the annotation only states what callers must pass.
   */
  @Override
  public void handleAdClickWithUrl(@NonNull String url) {

  }
}
