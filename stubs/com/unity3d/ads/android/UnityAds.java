// Stand-in of the Unity Ads SDK: init with a game id fetches ads (reported later on the main
// thread, as the real fetch is), a blank id fails the fetch; a show plays one video at once.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class UnityAds {
  /** Stands in for the viewer: whether they skip the videos shown. Only a test sets it. */
  public static boolean viewerSkips = false;

  private static IUnityAdsListener listener;
  private static boolean adsFetched = false;
  private static String zoneId;

  public static void init(Activity activity, String gameId, final IUnityAdsListener listener) {
    UnityAds.listener = listener;
    final boolean fetched = gameId != null && !gameId.trim().isEmpty();
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        adsFetched = fetched;
        if (fetched) {
          listener.onFetchCompleted();
        } else {
          listener.onFetchFailed();
        }
      }
    });
  }

  public static boolean canShowAds() {
    return adsFetched;
  }

  public static void changeActivity(Activity activity) {
    // The stand-in draws nothing, so it keeps no activity.
  }

  public static void setZone(String zoneId) {
    UnityAds.zoneId = zoneId;
  }

  public static boolean show(HashMap<String, Object> properties) {
    if (!adsFetched) {
      return false;
    }
    // All callbacks run before show returns, ignoring the properties; Unity Ads reports them as
    // the viewer watches.
    listener.onShow();
    listener.onVideoStarted();
    listener.onVideoCompleted(zoneId, viewerSkips);
    listener.onHide();
    return true;
  }
}
