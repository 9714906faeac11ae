/*
 * Declares every callback a FuseSDK session can raise. The session and its adapters call the
 * start, login-error, availability, show, reward, close and display-failure callbacks.
 */
package com.peltabex.mediation;

import android.support.annotation.NonNull;

import com.peltabex.mediation.player.Player;

import java.util.ArrayList;
import java.util.Date;

/**
 * Receives the callbacks of a FuseSDK session. FuseSDKListenerStub implements every one of them
 * with an empty body.
 */
public interface FuseSDKListener {
  void sessionStartReceived();

  /**
   * Called instead of sessionStartReceived, and the session is then left with no zones.
   */
  void sessionLoginError(FuseError fuseError);

  void gameConfigurationReceived();

  void accountLoginComplete(int loginState, String fuseId);

  void accountLoginError(String reason, FuseError fuseError);

  void notificationAction(String action);

  void notificationWillClose();

  void friendAdded(String fuseId, FuseError fuseError);

  void friendRemoved(String fuseId, FuseError fuseError);

  void friendAccepted(String fuseId, FuseError fuseError);

  void friendRejected(String fuseId, FuseError fuseError);

  void friendsMigrated(String complete, FuseError migrateFriendsError);

  void friendsListUpdated(ArrayList<Player> players);

  void friendsListError(FuseError accountFriendsError);

  void purchaseVerification(int state, String transaction_id, String productID_receipt);

  /**
   * errorCode is 0 when adAvailable is true, and otherwise an AdapterLoadError code from 1 upward.
   */
  void adAvailabilityResponse(boolean adAvailable, String adZone, int errorCode);

  void adWillClose();

  void adFailedToDisplay();

  /**
   * Adapters pass 0 for both tag and initCode.
   */
  void adDidShow(int tag, int initCode);

  /**
   * The RewardedInfo that the adapters pass carries no data.
   */
  void rewardedAdCompleteWithObject(RewardedInfo rewardInfo);

  void IAPOfferAcceptedWithObject(IAPOfferInfo offerInfo);

  void virtualGoodsOfferAcceptedWithObject(VGOfferInfo vgOfferInfo);

  void timeUpdated(Date updatedTime);

  void didReceiveGCMRegistrationToken(String newRegistrationID);

  void handleAdClickWithUrl(@NonNull String url);
}
