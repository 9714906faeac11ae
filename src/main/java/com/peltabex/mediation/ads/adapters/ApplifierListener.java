package com.peltabex.mediation.ads.adapters;

import com.unity3d.ads.android.IUnityAdsListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * This routes SDK events to a single current listener. Adapters in the set receive no events
 * unless they are the main listener, and the set lets go of those that nothing else holds.
 */
public class ApplifierListener implements IUnityAdsListener {
  private IUnityAdsListener mainListener;

  public Set<IUnityAdsListener> listeners =
    Collections.newSetFromMap(new WeakHashMap<IUnityAdsListener, Boolean>());

  public void addListener(IUnityAdsListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void setMainListener(IUnityAdsListener listener) {
    // Also register it in the listener set
    addListener(listener);
    // Replacing the main listener leaves the previous one in the set.
    mainListener = listener;
  }

  @Override
  public void onHide() {
    // Events that arrive before any main listener is set are dropped.
    if (mainListener != null) {
      mainListener.onHide();
    }
  }

  @Override
  public void onShow() {
    if (mainListener != null) {
      mainListener.onShow();
    }
  }

  @Override
  public void onVideoStarted() {
    if (mainListener != null) {
      mainListener.onVideoStarted();
    }
  }

  @Override
  public void onVideoCompleted(String zoneId, boolean skip) {
    if (mainListener != null) {
      mainListener.onVideoCompleted(zoneId, skip);
    }
  }

  @Override
  public void onFetchCompleted() {
    if (mainListener != null) {
      mainListener.onFetchCompleted();
    }
  }

  @Override
  public void onFetchFailed() {
    if (mainListener != null) {
      mainListener.onFetchFailed();
    }
  }

}
