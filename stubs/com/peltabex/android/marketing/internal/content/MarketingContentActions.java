// Stand-in of the marketing SDK's content actions: only the context handed to a mediator.
package com.peltabex.android.marketing.internal.content;

import com.google.gson.Gson;

public class MarketingContentActions {
	public static class MarketingContentActionContext {
		public Gson mGson;

		public MarketingContentActionContext(Gson gson) {
			mGson = gson;
		}
	}
}
