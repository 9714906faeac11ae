// Stand-in of the AppLovin SDK's ad click listener.
package com.peltabex.mediation.al.sdk;

public interface AppLovinAdClickListener {
  void adClicked(AppLovinAd ad);
}
