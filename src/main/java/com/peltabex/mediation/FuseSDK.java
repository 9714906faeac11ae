/*
 * Holds one ad session in static fields. startSession reads the zone table and keeps the
 * parameters of the requested app key. It builds, attaches and initialises an adapter for each
 * zone whose adapter name it knows, then records the zone list for FuseDebug. The preload, show
 * and availability calls look the zone up in the adapter map and pass the request to its adapter,
 * which reports back to the session listener. These calls use the activity, listener and
 * parameters that startSession stored, so startSession must run first.
 */
package com.peltabex.mediation;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peltabex.mediation.ads.adapters.AdColonyAdAdapter;
import com.peltabex.mediation.ads.adapters.AppLovinAdAdapter;
import com.peltabex.mediation.ads.adapters.ApplifierAdAdapter;
import com.peltabex.mediation.ads.adapters.NetworkWrapper;
import com.peltabex.mediation.ads.model.AdapterLoadError;
import com.peltabex.mediation.log.FuseLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs one ad session at a time. The zones of an app key, and the ad network adapter and
 * parameters of each zone, come from the zone table fuse_zones.json, which stands in for what the
 * ad server sends a session.
 */
public class FuseSDK {
  private static final String TAG = "FuseSDK";
  private static final String ZONE_TABLE = "/fuse_zones.json";
  /**
   * Gson needs the full generic type to build LinkedHashMap values, which keep each app key's
   * zones in table order.
   */
  private static final Type ZONE_TABLE_TYPE =
    new TypeToken<Map<String, LinkedHashMap<String, HashMap<String, String>>>>() {}.getType();

  static FuseDebug session;

  private static Activity activity;
  private static FuseSDKListener listener;
  private static Map<String, HashMap<String, String>> zoneParams;
  private static Map<String, NetworkWrapper> adapters = new HashMap<String, NetworkWrapper>();

  public static void startSession(String appKey, Activity activity, FuseSDKListener listener) {
    FuseSDK.activity = activity;
    FuseSDK.listener = listener;
    // Clearing the session and adapters before the key check means a failed start also leaves no
    // zones from an earlier session reachable.
    session = null;
    adapters = new LinkedHashMap<String, NetworkWrapper>();
    zoneParams = readZoneTable().get(appKey);
    if (zoneParams == null) {
      listener.sessionLoginError(FuseError.INVALID_APP_KEY);
      return;
    }

    for (Map.Entry<String, HashMap<String, String>> zone : zoneParams.entrySet()) {
      NetworkWrapper adapter = createAdapter(zone.getValue().get("adapter"));
      // A zone whose adapter name is missing or unknown is logged and left out, so it appears
      // neither in the adapter map nor in getAdZones.
      if (adapter == null) {
        FuseLog.e(TAG, "Zone " + zone.getKey() + " names an unknown adapter");
        continue;
      }
      adapter.attach(zone.getKey(), listener);
      adapter.init();
      adapters.put(zone.getKey(), adapter);
    }
    // Built only after the loop, so the zone list holds just the zones that got an adapter, in
    // table order.
    session = new FuseDebug(adapters.keySet().toArray(new String[0]));
    listener.sessionStartReceived();
  }

  public static void preloadAdForZoneID(String zone) {
    NetworkWrapper adapter = adapters.get(zone);
    if (adapter == null) {
      // For a zone with no adapter the reported code is PROVIDER_UNDEFINED.getCode(), that is
      // ordinal 1 plus 1, giving 2.
      listener.adAvailabilityResponse(false, zone, AdapterLoadError.PROVIDER_UNDEFINED.getCode());
    } else {
      adapter.loadAd(activity, zoneParams.get(zone));
    }
  }

  /**
   * The options can turn pre- and post-roll off; this SDK shows neither, so they need nothing.
   */
  public static void showAdForZoneID(String zone, HashMap<String, String> options) {
    NetworkWrapper adapter = adapters.get(zone);
    if (adapter == null) {
      listener.adFailedToDisplay();
    } else {
      adapter.displayAd();
    }
  }

  public static boolean isAdAvailableForZoneID(String zone) {
    NetworkWrapper adapter = adapters.get(zone);
    return adapter != null && adapter.isAdAvailable();
  }

  private static Map<String, LinkedHashMap<String, HashMap<String, String>>> readZoneTable() {
    try (Reader reader = new InputStreamReader(FuseSDK.class.getResourceAsStream(ZONE_TABLE),
      StandardCharsets.UTF_8)) {
      return new Gson().fromJson(reader, ZONE_TABLE_TYPE);
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read " + ZONE_TABLE, e);
    }
  }

  private static NetworkWrapper createAdapter(String name) {
    // A switch on a null String throws NullPointerException, so a zone without an adapter entry is
    // turned away first.
    if (name == null) {
      return null;
    }
    switch (name) {
      case AdColonyAdAdapter.name:
        return new AdColonyAdAdapter();
      case ApplifierAdAdapter.name:
        return new ApplifierAdAdapter();
      case AppLovinAdAdapter.name:
        return new AppLovinAdAdapter();
      default:
        return null;
    }
  }
}
