/*
 * Drives each ad network adapter through a FuseSDK session started before every test, so every
 * recorded event list begins with start. The cases cover AdColony reward order, a skipped Unity
 * Ads video, weak registration of adapters, the AppLovin display through ALActivity, and loads
 * with missing parameters.
 */
package com.peltabex.mediation.ads.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.peltabex.mediation.FuseSDK;
import com.peltabex.mediation.RecordingListener;
import com.unity3d.ads.android.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {
  private final RecordingListener listener = new RecordingListener();
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Before
  public void startSession() {
    FuseSDK.startSession("b10runner", activity, listener);
  }

  @Test
  public void adColonyRewardedAdRewardsBeforeItCloses() {
    // The SDK is configured by the first load and its ads are ready only later, for both adapters.
    FuseSDK.preloadAdForZoneID("video");
    // Both preloads are queued before the single idle, so both availability events arrive, in
    // preload order, before the show.
    FuseSDK.preloadAdForZoneID("rewarded_video");
    shadowOf(Looper.getMainLooper()).idle();
    // The show reports the reward before the close, and the assertion below fixes that order.
    FuseSDK.showAdForZoneID("rewarded_video", new HashMap<String, String>());

    assertEquals(Arrays.asList("start", "available video true 0", "available rewarded_video true 0",
      "show", "reward", "close"), listener.events);
  }

  @Test
  public void unityAdsSkippedVideoGivesNoReward() {
    // The flag is static, so the finally block restores it even when the show throws, which keeps
    // other tests unaffected.
    UnityAds.viewerSkips = true;
    try {
      FuseSDK.preloadAdForZoneID("unity_rewarded");
      shadowOf(Looper.getMainLooper()).idle();
      FuseSDK.showAdForZoneID("unity_rewarded", new HashMap<String, String>());
    } finally {
      UnityAds.viewerSkips = false;
    }

    assertEquals(Arrays.asList("start", "available unity_rewarded true 0", "show", "close"),
      listener.events);
  }

  @Test
  public void adaptersThatNothingElseHoldsAreLetGo() {
    ApplifierListener router = new ApplifierListener();
    router.addListener(new ApplifierAdAdapter());
    // Only this weak reference and AppLovin's weak registry refer to the new adapter, so it can be
    // collected.
    WeakReference<AppLovinAdAdapter> appLovin = new WeakReference<AppLovinAdAdapter>(new AppLovinAdAdapter());
    // System.gc is only a request, so collection is retried up to ten times and the loop stops
    // once both references are gone.
    for (int i = 0; i < 10 && (!router.listeners.isEmpty() || appLovin.get() != null); i++) {
      System.gc();
    }

    assertTrue(router.listeners.isEmpty());
    assertNull(appLovin.get());
  }

  @Test
  public void appLovinAdShowsInALActivityWhichFinishesWhenTheAdHides() {
    FuseSDK.preloadAdForZoneID("applovin_interstitial");
    // There is no idle before the show, and the assertion below shows the AppLovin load has
    // already reported availability.
    FuseSDK.showAdForZoneID("applovin_interstitial", new HashMap<String, String>());

    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(ALActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("level_end", started.getStringExtra("placement_id"));
    // Starting ALActivity alone shows nothing; show and close appear only once the activity runs.
    assertEquals(Arrays.asList("start", "available applovin_interstitial true 0"), listener.events);

    ALActivity alActivity = Robolectric.buildActivity(ALActivity.class, started).setup().get();

    assertEquals(Arrays.asList("start", "available applovin_interstitial true 0", "show", "close"),
      listener.events);
    assertTrue(alActivity.isFinishing());
    assertFalse("the shown ad is spent", FuseSDK.isAdAvailableForZoneID("applovin_interstitial"));
  }

  @Test
  public void alActivityWithoutAnAdapterFinishesAtOnce() {
    // Ids start at 0, so -1 finds no adapter.
    Intent intent = new Intent(activity, ALActivity.class).putExtra("instance_id", -1);

    assertTrue(Robolectric.buildActivity(ALActivity.class, intent).create().get().isFinishing());
  }

  @Test
  public void missingParamsFailTheLoad() {
    NetworkWrapper[] adapters = {new AdColonyAdAdapter(), new ApplifierAdAdapter(), new AppLovinAdAdapter()};
    for (NetworkWrapper adapter : adapters) {
      // Each adapter uses its own name as the zone id, which is what the recorded events print.
      adapter.attach(adapter.getName(), listener);
      adapter.init();
      adapter.loadAd(activity, new HashMap<String, String>());
    }
    HashMap<String, String> blankKey = new HashMap<String, String>();
    blankKey.put("applovin_sdk_key", " ");
    // A blank key passes the null check and later fails as PROVIDER_NO_FILL, code 3, after the
    // three earlier code 1 failures.
    adapters[2].loadAd(activity, blankKey);

    assertEquals(Arrays.asList("start", "available AdColony false 1", "available Applifier false 1",
      "available AppLovin false 1", "available AppLovin false 3"), listener.events);
  }
}
