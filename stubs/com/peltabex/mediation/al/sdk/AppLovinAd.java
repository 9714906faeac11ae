// Stand-in of the AppLovin SDK's loaded ad.
package com.peltabex.mediation.al.sdk;

public class AppLovinAd {
}
