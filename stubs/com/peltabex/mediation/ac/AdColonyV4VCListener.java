// Stand-in of the AdColony SDK's V4VC reward listener.
package com.peltabex.mediation.ac;

public interface AdColonyV4VCListener {
  void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
