/*
 * Runs ads from the Fuse mediation SDK as marketing content. A content model is parsed from JSON
 * and kept only if its zone is among FuseDebug's ad zones. buildContentView then starts a preload
 * for that zone, and displayContent shows the ad. Two slots, mPreloadingContent and
 * mDisplayingContent, each hold at most one item. Forwarded SDK callbacks resolve those slots, so
 * a preload or show must be started here before its callback can take effect.
 */
package com.peltabex.android.mediation.internal.content;

import android.app.FragmentManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.squareup.otto.Bus;
import com.peltabex.android.logger.PeltabexLogger;
import com.peltabex.android.marketing.PeltabexContentMediator;
import com.peltabex.android.marketing.internal.billboard.BillboardFragment;
import com.peltabex.android.marketing.internal.content.MarketingContent;
import com.peltabex.android.marketing.internal.content.MarketingContentActions;
import com.peltabex.mediation.FuseDebug;
import com.peltabex.mediation.FuseSDK;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

public class MediationContentMediator extends PeltabexContentMediator<MediationContentModel> {
	public static final String LOG_TAG = MediationContentMediator.class.getSimpleName();

	private static final String CONTENT_PROVIDER = "fuse";
	private static final String DEBUG_SECRET = "_";
	/**
	 * Passed to every showAdForZoneID call, setting both the pre-roll and post-roll option keys to
	 * "false".
	 */
	private static final HashMap<String, String> sShowOptions = new HashMap<String, String>(){{
		put("FuseRewardedAdOptionKey_ShowPreRoll", Boolean.FALSE.toString());
		put("FuseRewardedAdOptionKey_ShowPostRoll", Boolean.FALSE.toString());
	}};

	private PeltabexLogger mLogger;
	private Bus mBus;

	/**
	 * Set by buildContentView and cleared only by an availability response for the same zone.
	 * While it is set, no other content can start preloading.
	 */
	private MarketingContent<MediationContentModel> mPreloadingContent = null;
	/**
	 * Set by displayContent and cleared by onAdWillClose or onAdFailedToDisplay. While it is set,
	 * no other content can be shown.
	 */
	private MarketingContent<MediationContentModel> mDisplayingContent = null;

	public MediationContentMediator(PeltabexLogger logger, Bus bus) {
		mLogger = logger;
		mBus = bus;
	}

	@Override
	public String getContentProvider() {
		return CONTENT_PROVIDER;
	}

	@Override
	public MediationContentModel buildContentModel(MarketingContent<MediationContentModel> content,
												   MarketingContentActions.MarketingContentActionContext actionContext,
												   JsonObject object) {
		MediationContentModel model = null;
		// If parsing throws, model stays null and the zone check below rejects it.
		try {
			model = MediationContentModel.from(object, actionContext.mGson);
		} catch (IOException e) {
			mLogger.e(LOG_TAG, "Failed to parse content model", e);
		}

		FuseDebug debug = FuseDebug.__(DEBUG_SECRET);

		// Rejects the model when FuseDebug.__ returns null, when parsing failed, or when the zone
		// is not listed. For example, with ad zones {"A","B"} a model for zone "C" yields null.
		if (debug == null || model == null ||
				!Arrays.asList(debug.getAdZones()).contains(model.getZone())) {
			mLogger.e(LOG_TAG, "Failed to construct content model containing invalid zone");
			model = null;
		}

		return model;
	}

	@Override
	public View buildContentView(MarketingContent<MediationContentModel> content,
								 MarketingContentActions.MarketingContentActionContext actionContext) {
		String zone = content.getContentModel().getZone();

		// Only one preload can run at a time. Content built while another is preloading is logged,
		// and this call starts no preload for it.
		if (mPreloadingContent == null) {
			mPreloadingContent = content;
			FuseSDK.preloadAdForZoneID(zone);
		} else {
			mLogger.w(LOG_TAG, "Failed to build content because other content is being loaded");
		}

		// Always returns null. The content becomes ready only when onAdAvailabilityResponse calls
		// markLoaded.
		return null;
	}

	@Override
	public void displayContent(MarketingContent<MediationContentModel> content, FragmentManager fragmentManager, BillboardFragment billboardFragment) {
		// A second display request while an ad is still showing is logged and dropped without
		// calling the SDK.
		if (mDisplayingContent == null) {
			mDisplayingContent = content;
			String zone = mDisplayingContent.getContentModel().getZone();
			FuseSDK.showAdForZoneID(zone, sShowOptions);
		} else {
			mLogger.w(LOG_TAG, "Failed to display content because other content is currently displayed");
		}
	}

	@Override
	public void hideContent(MarketingContent<MediationContentModel> content, FragmentManager fragmentManager, BillboardFragment billboardFragment) {
		/* Unused */
	}

	public void onAdAvailabilityResponse(boolean available, String adZone, int errorCode) {
		mLogger.i(LOG_TAG, "onAdAvailabilityResponse available=" + available
				+ " adZone=" + adZone + " error=" + errorCode);

		if (mPreloadingContent != null) {
			String preloadedZone = mPreloadingContent.getContentModel().getZone();

			// A response for another zone leaves the slot untouched. For example, while preloading
			// "A", a response for "B" is ignored and the mediator keeps waiting for "A".
			if (preloadedZone.equals(adZone)) {
				// All three must hold: the callback reports availability, errorCode is 0, and the
				// SDK confirms an ad is available for the zone.
				if (available && errorCode == 0 && FuseSDK.isAdAvailableForZoneID(preloadedZone)) {
					mPreloadingContent.markLoaded(mBus);
				} else {
					mLogger.w(LOG_TAG, "Failed to load mediated content");
				}

				// Cleared on success and on failure alike, so the next buildContentView can start
				// a new preload.
				mPreloadingContent = null;
			} else {
				mLogger.w(LOG_TAG, "Discarded onAdAvailabilityResponse due to zone mismatch with preloading mediated content");
			}
		} else {
			mLogger.w(LOG_TAG, "Unexpected onAdAvailabilityResponse received while no content preload is in progress");
		}
	}

	public void onAdFailedToDisplay() {
		mLogger.w(LOG_TAG, "onAdFailedToDisplay");
		// Frees the slot without running any content actions, so a later displayContent can
		// proceed.
		mDisplayingContent = null;
	}

	public void onAdDidShow() {
		mLogger.i(LOG_TAG, "onAdDidShow");
		if (mDisplayingContent != null) {
			// The slot stays set after this, so the reward and close callbacks still find this
			// content.
			mDisplayingContent.executeActions("content_displayed");
		} else {
			mLogger.w(LOG_TAG, "Unexpected onAdDidShow received while no content show is in progress");
		}
	}

	public void onRewardedAdCompleteWithObject() {
		mLogger.i(LOG_TAG, "onRewardedAdCompleteWithObject");
		if (mDisplayingContent != null) {
			// Recorded here and read in onAdWillClose to choose the dismissal intent.
			mDisplayingContent.markRewardGranted();
		} else {
			mLogger.w(LOG_TAG, "Unexpected onRewardedAdCompleteWithObject received while no content is displayed");
		}
	}

	public void onAdWillClose() {
		mLogger.i(LOG_TAG, "onAdWillClose");
		if (mDisplayingContent != null) {
			// For example, if a reward completed before close, the actions run with
			// "content_dismissed_with_reward"; otherwise they run with "content_dismissed".
			String intent = mDisplayingContent.isRewardGranted() ?
					"content_dismissed_with_reward"
					: "content_dismissed";
			mDisplayingContent.executeActions(intent);
			// Cleared only after the actions run, which frees the slot for the next
			// displayContent.
			mDisplayingContent = null;
		} else {
			mLogger.w(LOG_TAG, "Unexpected onAdWillClose received while no content is displayed");
		}
	}
}
