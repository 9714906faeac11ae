// Stand-in of the AppLovin SDK's video playback listener.
package com.peltabex.mediation.al.sdk;

public interface AppLovinAdVideoPlaybackListener {
  void videoPlaybackBegan(AppLovinAd ad);

  void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
