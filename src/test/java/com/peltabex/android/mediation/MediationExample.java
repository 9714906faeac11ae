/*
 * Starts a session on the b10runner key. For each zone of that session it builds marketing content
 * from a zone JSON object and starts its load. When the content loaded, it displays it and runs
 * any activity the display started. The printed isLoaded value and executed intents per zone show
 * how each adapter behaved end to end.
 */
package com.peltabex.android.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.otto.Bus;
import com.peltabex.android.logger.PeltabexLogger;
import com.peltabex.android.marketing.internal.content.MarketingContent;
import com.peltabex.android.marketing.internal.content.MarketingContentActions.MarketingContentActionContext;
import com.peltabex.android.mediation.internal.Mediation;
import com.peltabex.android.mediation.internal.content.MediationContentMediator;
import com.peltabex.android.mediation.internal.content.MediationContentModel;
import com.peltabex.mediation.FuseDebug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: hosts the mediation module as an app with the marketing SDK would, under Robolectric,
 * and prints what became of the content of each zone of the shipped zone table.
 * Run it with: mvn -q test -Dtest=MediationExample
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
  @Test
  @SuppressWarnings("unchecked")
  public void run() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Mediation mediation = new Mediation(new PeltabexLogger(), new Bus());
    mediation.start(activity, "b10runner");
    MediationContentMediator mediator = mediation.getContentMediator();
    MarketingContentActionContext actionContext = new MarketingContentActionContext(new Gson());

    // The key is in the zone table, so __ returns a session here; its zones keep table order and
    // leave out zones without a known adapter.
    for (String zone : FuseDebug.__("_").getAdZones()) {
      JsonObject json = new JsonObject();
      json.addProperty("zone", zone);
      MarketingContent<MediationContentModel> content = new MarketingContent<MediationContentModel>();
      content.setContentModel(mediator.buildContentModel(content, actionContext, json));
      mediator.buildContentView(content, actionContext);
      // Load results arrive through queued main-looper work, so idling here lets isLoaded reflect
      // this zone's outcome before the check.
      shadowOf(Looper.getMainLooper()).idle();

      if (content.isLoaded()) {
        mediator.displayContent(content, null, null);
        // Android starts the activity an adapter asks for.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
          Class<?> activityClass = Class.forName(started.getComponent().getClassName());
          // Building the started activity runs its lifecycle, which for ALActivity shows the ad
          // and then closes it.
          Robolectric.buildActivity((Class<? extends Activity>) activityClass, started).setup();
        }
      }
      System.out.println(zone + ": loaded=" + content.isLoaded() + " intents=" + content.getExecutedIntents());
    }
  }
}
