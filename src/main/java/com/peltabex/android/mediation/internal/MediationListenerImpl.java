/*
 * Receives the Fuse SDK's listener callbacks and forwards the few it acts on. Session start and
 * session login errors go to the Mediation partner. Ad show, close, display failure, reward
 * completion and availability responses go to the MediationContentMediator, whose preload and
 * display slots decide which content each event applies to. All other callbacks do nothing. The
 * constructor is package-private, so instances are only created from within this package.
 */
package com.peltabex.android.mediation.internal;

import android.support.annotation.NonNull;

import com.peltabex.android.mediation.internal.content.MediationContentMediator;
import com.peltabex.mediation.FuseError;
import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.IAPOfferInfo;
import com.peltabex.mediation.RewardedInfo;
import com.peltabex.mediation.VGOfferInfo;
import com.peltabex.mediation.player.Player;

import java.util.ArrayList;
import java.util.Date;

public class MediationListenerImpl implements FuseSDKListener {
	/**
	 * Receives only the session-level events.
	 */
	private Mediation mPartner;
	/**
	 * Receives the ad lifecycle events. Its state, not this class, ties each event to a piece of
	 * content.
	 */
	private MediationContentMediator mMediator;

	MediationListenerImpl(Mediation mediation, MediationContentMediator mediator) {
		mPartner = mediation;
		mMediator = mediator;
	}

	@Override
	public void sessionStartReceived() {
		mPartner.onSessionStartReceived();
	}

	@Override
	public void sessionLoginError(FuseError error) {
		mPartner.onSessionLoginError(error);
	}

	@Override
	public void adDidShow(int zoneType, int adType) {
		// zoneType and adType are dropped, because the mediator applies the event to whatever
		// content it is currently displaying.
		mMediator.onAdDidShow();
	}

	@Override
	public void adWillClose() {
		mMediator.onAdWillClose();
	}

	@Override
	public void notificationAction(String actionString) {
		/* Unused */
	}

	@Override
	public void accountLoginComplete(int type, String accountId) {
		/* Unused */
	}

	@Override
	public void accountLoginError(String actionString, FuseError error) {
		/* Unused */
	}

	@Override
	public void notificationWillClose() {
		/* Unused */
	}

	@Override
	public void friendAdded(String friendId, FuseError error) {
		/* Unused */
	}

	@Override
	public void friendRemoved(String friendId, FuseError error) {
		/* Unused */
	}

	@Override
	public void friendAccepted(String friendId, FuseError error) {
		/* Unused */
	}

	@Override
	public void friendRejected(String friendId, FuseError error) {
		/* Unused */
	}

	@Override
	public void friendsListUpdated(ArrayList<Player> friends) {
		/* Unused */
	}

	@Override
	public void friendsListError(FuseError error) {
	}

	@Override
	public void friendsMigrated(String friendId, FuseError error) {
	}

	@Override
	public void rewardedAdCompleteWithObject(RewardedInfo rewardedInfo) {
		// The RewardedInfo payload is dropped. Only the fact that a reward completed is recorded,
		// on the displayed content.
		mMediator.onRewardedAdCompleteWithObject();
	}

	@Override
	public void IAPOfferAcceptedWithObject(IAPOfferInfo iAPOfferInfo) {
		/* Unused */
	}

	@Override
	public void virtualGoodsOfferAcceptedWithObject(VGOfferInfo virtualGoodsOfferInfo) {
		/* Unused */
	}

	@Override
	public void timeUpdated(Date serverTime) {
		/* Unused */
	}

	@Override
	public void purchaseVerification(int result, String productId,
									 String transactionId) {
		/* Unused */
	}

	@Override
	public void didReceiveGCMRegistrationToken(String newRegistrationId) {
	}

	@Override
	public void gameConfigurationReceived() {
		/* Unused */
	}

	@Override
	public void handleAdClickWithUrl(@NonNull String url) {
	}

	@Override
	public void adFailedToDisplay() {
		mMediator.onAdFailedToDisplay();
	}

	@Override
	public void adAvailabilityResponse(boolean available, String adZone, int errorCode) {
		// Passed through unchanged. The mediator compares adZone with the zone it is preloading
		// and ignores responses whose zones differ.
		mMediator.onAdAvailabilityResponse(available, adZone, errorCode);
	}
}
