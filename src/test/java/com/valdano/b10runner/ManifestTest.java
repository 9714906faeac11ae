/*
 * Checks that the app manifest declares a C2D_MESSAGE permission and uses that same permission. It
 * also checks that every library's generated Manifest.permission.C2D_MESSAGE constant has that
 * value. The manifest is read from src/main/AndroidManifest.xml relative to the working directory,
 * so the test must run from the module root.
 */
package com.valdano.b10runner;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

public class ManifestTest {
  private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  @Test
  public void everyC2dMessageConstantIsThePermissionTheManifestDeclaresAndUses() throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // getAttributeNS below matches by namespace URI, which the parser records only when it is
    // namespace aware.
    factory.setNamespaceAware(true);
    Document manifest = factory.newDocumentBuilder().parse(new File("src/main/AndroidManifest.xml"));
    String declared = permissionName(manifest, "permission");
    // Compares the first permission element with the first uses-permission element only.
    assertEquals(declared, permissionName(manifest, "uses-permission"));

    String[] constants = {
      Manifest.permission.C2D_MESSAGE,
      com.valdano.androidpermissionsgranter.Manifest.permission.C2D_MESSAGE,
      com.peltabex.android.Manifest.permission.C2D_MESSAGE,
      com.peltabex.android.analytics.Manifest.permission.C2D_MESSAGE,
      com.peltabex.android.googleadvertisingid.Manifest.permission.C2D_MESSAGE,
      com.peltabex.android.googlepushservices.Manifest.permission.C2D_MESSAGE,
      com.peltabex.android.managedvariables.Manifest.permission.C2D_MESSAGE,
      com.peltabex.android.marketing.Manifest.permission.C2D_MESSAGE,
      com.peltabex.android.marketplace.Manifest.permission.C2D_MESSAGE,
      com.peltabex.android.mediation.Manifest.permission.C2D_MESSAGE,
      com.peltabex.android.unitybinding.Manifest.permission.C2D_MESSAGE,
      com.peltabex.android.unitybindingbase.Manifest.permission.C2D_MESSAGE,
      com.peltabex.android.unitybindingmarketing.Manifest.permission.C2D_MESSAGE,
      com.peltabex.mediation.fusesdk.Manifest.permission.C2D_MESSAGE,
      com.peltabex.unityplugin.Manifest.permission.C2D_MESSAGE,
      com.mopub.mobileads.Manifest.permission.C2D_MESSAGE,
      rx.android.Manifest.permission.C2D_MESSAGE,
    };
    // A library built with a different permission value fails here, and the assertion message
    // shows both values.
    for (String constant : constants) {
      assertEquals(declared, constant);
    }
  }

  private static String permissionName(Document manifest, String tag) {
    // A manifest without the tag makes item(0) null, so the attribute lookup throws and the test
    // fails.
    return ((Element) manifest.getElementsByTagName(tag).item(0)).getAttributeNS(ANDROID_NS, "name");
  }
}
