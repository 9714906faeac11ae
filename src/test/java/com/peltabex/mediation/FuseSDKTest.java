/*
 * Checks FuseSDK directly with a listener that records events as strings. Each test starts its own
 * session, because the session lives in static fields that every startSession replaces.
 */
package com.peltabex.mediation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class FuseSDKTest {
  private final RecordingListener listener = new RecordingListener();
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void sessionOnTheShippedTablePreloadsAndShowsAZoneThroughItsAdapter() {
    FuseSDK.startSession("b10runner", activity, listener);
    // The zones come back in the table's order because the table is read into LinkedHashMaps.
    assertArrayEquals(new String[] {"video", "rewarded_video", "unity_rewarded", "applovin_interstitial"},
      FuseDebug.__("_").getAdZones());

    FuseSDK.preloadAdForZoneID("video");
    // The load answers only after queued main-looper work runs, so the looper is idled before
    // showing.
    shadowOf(Looper.getMainLooper()).idle();
    FuseSDK.showAdForZoneID("video", new HashMap<String, String>());

    assertEquals(Arrays.asList("start", "available video true 0", "show", "close"), listener.events);
    assertFalse("a shown ad is spent", FuseSDK.isAdAvailableForZoneID("video"));
  }

  @Test
  public void unknownAppKeyGivesALoginErrorAndNoSession() {
    FuseSDK.startSession("no-such-app", activity, listener);

    assertEquals(Arrays.asList("loginError INVALID_APP_KEY"), listener.events);
    // A failed start leaves no session, so FuseDebug has nothing to return.
    assertNull(FuseDebug.__("_"));
  }

  @Test
  public void unknownZoneIsNeitherAvailableNorShown() {
    FuseSDK.startSession("b10runner", activity, listener);
    FuseSDK.preloadAdForZoneID("no-such-zone");
    FuseSDK.showAdForZoneID("no-such-zone", new HashMap<String, String>());

    // The code 2 is PROVIDER_UNDEFINED.getCode(), that is ordinal 1 plus 1.
    assertEquals(Arrays.asList("start", "available no-such-zone false 2", "failedToDisplay"),
      listener.events);
    assertFalse(FuseSDK.isAdAvailableForZoneID("no-such-zone"));
  }
}
