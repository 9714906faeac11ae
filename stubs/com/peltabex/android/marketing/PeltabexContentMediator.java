// Stand-in of the marketing SDK's content mediator base: the SDK hands a mediator the content of
// its provider to model, build, display and hide.
package com.peltabex.android.marketing;

import android.app.FragmentManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.peltabex.android.marketing.internal.billboard.BillboardFragment;
import com.peltabex.android.marketing.internal.content.MarketingContent;
import com.peltabex.android.marketing.internal.content.MarketingContentActions;

public abstract class PeltabexContentMediator<T> {
	public abstract String getContentProvider();

	public abstract T buildContentModel(MarketingContent<T> content,
										MarketingContentActions.MarketingContentActionContext actionContext,
										JsonObject object);

	public abstract View buildContentView(MarketingContent<T> content,
										  MarketingContentActions.MarketingContentActionContext actionContext);

	public abstract void displayContent(MarketingContent<T> content, FragmentManager fragmentManager,
										BillboardFragment billboardFragment);

	public abstract void hideContent(MarketingContent<T> content, FragmentManager fragmentManager,
									 BillboardFragment billboardFragment);
}
