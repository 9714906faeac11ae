/*
 * Connects the marketing SDK to a FuseSDK session. The constructor builds the content mediator and
 * a listener that holds both this object and the mediator, and start hands that listener to
 * FuseSDK. Session start and login failure come back through the listener to the two
 * package-private methods below, which only log them.
 */
package com.peltabex.android.mediation.internal;

import android.app.Activity;

import com.squareup.otto.Bus;
import com.peltabex.android.logger.PeltabexLogger;
import com.peltabex.android.mediation.internal.content.MediationContentMediator;
import com.peltabex.mediation.FuseError;
import com.peltabex.mediation.FuseSDK;

/**
 * The marketing SDK's mediation partner: starts the FuseSDK session whose ads the content
 * mediator shows.
 */
public class Mediation {
	public static final String LOG_TAG = Mediation.class.getSimpleName();

	private PeltabexLogger mLogger;
	private MediationContentMediator mContentMediator;
	private MediationListenerImpl mListener;

	public Mediation(PeltabexLogger logger, Bus bus) {
		mLogger = logger;
		mContentMediator = new MediationContentMediator(logger, bus);
		mListener = new MediationListenerImpl(this, mContentMediator);
	}

	/**
	 * FuseSDK keeps its session in static fields, so a second call replaces the first session
	 * instead of adding a new one.
	 */
	public void start(Activity activity, String appKey) {
		FuseSDK.startSession(appKey, activity, mListener);
	}

	public MediationContentMediator getContentMediator() {
		return mContentMediator;
	}

	void onSessionStartReceived() {
		mLogger.i(LOG_TAG, "Mediation session started");
	}

	void onSessionLoginError(FuseError error) {
		mLogger.e(LOG_TAG, "Mediation session failed to start: " + error);
	}
}
