// Stand-in of the marketing SDK's content: holds the model its mediator built, and records what
// happened to it (loaded, reward granted, the intents whose actions ran).
package com.peltabex.android.marketing.internal.content;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

public class MarketingContent<T> {
	private T mContentModel;
	private boolean mLoaded;
	private boolean mRewardGranted;
	private final List<String> mExecutedIntents = new ArrayList<String>();

	public T getContentModel() {
		return mContentModel;
	}

	public void setContentModel(T contentModel) {
		mContentModel = contentModel;
	}

	/** Marks this content loaded and posts it on the bus, where the SDK learns that it is ready. */
	public void markLoaded(Bus bus) {
		mLoaded = true;
		bus.post(this);
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void executeActions(String intent) {
		mExecutedIntents.add(intent);
	}

	public List<String> getExecutedIntents() {
		return mExecutedIntents;
	}

	public void markRewardGranted() {
		mRewardGranted = true;
	}

	public boolean isRewardGranted() {
		return mRewardGranted;
	}
}
