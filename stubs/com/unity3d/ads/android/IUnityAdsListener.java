// Stand-in of the Unity Ads SDK's listener.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
  void onHide();

  void onShow();

  void onVideoStarted();

  void onVideoCompleted(String zoneId, boolean skip);

  void onFetchCompleted();

  void onFetchFailed();
}
