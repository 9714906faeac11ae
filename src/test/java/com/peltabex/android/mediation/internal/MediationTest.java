/*
 * Exercises Mediation and its content mediator together on a real FuseSDK session under
 * Robolectric. Each test builds content for a zone from a zone JSON object. content alone makes
 * only the model; loadedContent also builds the view, which starts the load, and idles the main
 * looper so the load result arrives. The test object subscribes to the Otto bus only in the test
 * that checks posted content, and collects each MarketingContent posted there.
 */
package com.peltabex.android.mediation.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.peltabex.android.logger.PeltabexLogger;
import com.peltabex.android.marketing.internal.content.MarketingContent;
import com.peltabex.android.marketing.internal.content.MarketingContentActions.MarketingContentActionContext;
import com.peltabex.android.mediation.internal.content.MediationContentMediator;
import com.peltabex.android.mediation.internal.content.MediationContentModel;
import com.peltabex.mediation.ads.adapters.ALActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final Bus bus = new Bus();
  private final Mediation mediation = new Mediation(new PeltabexLogger(), bus);
  private final MediationContentMediator mediator = mediation.getContentMediator();
  private final MarketingContentActionContext actionContext = new MarketingContentActionContext(new Gson());
  private final List<Object> posted = new ArrayList<Object>();

  @Subscribe
  public void onContentLoaded(MarketingContent<?> content) {
    posted.add(content);
  }

  private MarketingContent<MediationContentModel> content(String zone) {
    JsonObject json = new JsonObject();
    json.addProperty("zone", zone);
    MarketingContent<MediationContentModel> content = new MarketingContent<MediationContentModel>();
    content.setContentModel(mediator.buildContentModel(content, actionContext, json));
    return content;
  }

  private MarketingContent<MediationContentModel> loadedContent(String zone) {
    MarketingContent<MediationContentModel> content = content(zone);
    mediator.buildContentView(content, actionContext);
    // Without this idle the load callbacks stay queued and the content is not yet loaded.
    shadowOf(Looper.getMainLooper()).idle();
    return content;
  }

  @Test
  public void sessionStartAndLoginErrorReachMediation() {
    // The failed start logs first at ERROR and the good one second at INFO, so the log order
    // follows the call order.
    mediation.start(activity, "no-such-app");
    mediation.start(activity, "b10runner");

    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Mediation.LOG_TAG);
    assertEquals(Log.ERROR, logs.get(0).type);
    assertEquals(Log.INFO, logs.get(1).type);
  }

  @Test
  public void rewardedContentLoadsOnTheBusAndIsDismissedWithReward() {
    bus.register(this);
    mediation.start(activity, "b10runner");

    // Loading posts the content on the bus exactly once, and nothing else is posted.
    MarketingContent<MediationContentModel> content = loadedContent("unity_rewarded");
    assertEquals(Collections.singletonList(content), posted);

    mediator.displayContent(content, null, null);
    // A reward during the show turns the dismiss intent into content_dismissed_with_reward.
    assertEquals(Arrays.asList("content_displayed", "content_dismissed_with_reward"),
      content.getExecutedIntents());
  }

  @Test
  public void contentWithoutRewardIsDismissed() {
    mediation.start(activity, "b10runner");
    MarketingContent<MediationContentModel> content = loadedContent("video");

    mediator.displayContent(content, null, null);
    // The video zone grants no reward, so its dismiss intent is plain content_dismissed.
    assertEquals(Arrays.asList("content_displayed", "content_dismissed"), content.getExecutedIntents());
  }

  @Test
  public void contentGetsNoModelForAZoneTheSessionLacksOrAZoneThatDoesNotMap() {
    mediation.start(activity, "no-such-app");
    // With no session every zone is unknown, so no model is built.
    assertNull("no session", content("video").getContentModel());

    mediation.start(activity, "b10runner");
    assertNull(content("no-such-zone").getContentModel());
    JsonObject unmapped = new JsonObject();
    unmapped.add("zone", new JsonObject());
    // A zone given as an object cannot map onto the string field, so the model is null.
    assertNull(mediator.buildContentModel(new MarketingContent<MediationContentModel>(), actionContext, unmapped));
    // Checked last, to show that the earlier nulls come from the zone and not from the session.
    assertNotNull(content("video").getContentModel());
  }

  @Test
  public void secondDisplayIsRefusedWhileOneShowsAndAFailedDisplayFreesTheSlot() {
    mediation.start(activity, "b10runner");
    MarketingContent<MediationContentModel> applovin = loadedContent("applovin_interstitial");
    MarketingContent<MediationContentModel> video = loadedContent("video");

    mediator.displayContent(applovin, null, null);
    mediator.displayContent(video, null, null);
    // The AppLovin display has only started ALActivity and is still pending, so the video display
    // is refused and records nothing.
    assertEquals(Collections.emptyList(), video.getExecutedIntents());

    // Running ALActivity shows and closes the AppLovin ad, which frees the slot.
    Robolectric.buildActivity(ALActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    assertEquals(Arrays.asList("content_displayed", "content_dismissed"), applovin.getExecutedIntents());

    // The AppLovin ad was spent when it hid, so this display fails and adds no intents, and it
    // leaves the slot free for the video display that follows.
    mediator.displayContent(applovin, null, null);
    mediator.displayContent(video, null, null);
    assertEquals(Arrays.asList("content_displayed", "content_dismissed"), applovin.getExecutedIntents());
    assertEquals(Arrays.asList("content_displayed", "content_dismissed"), video.getExecutedIntents());
  }
}
