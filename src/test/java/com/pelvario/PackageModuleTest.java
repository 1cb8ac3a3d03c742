/*
 * Exercises PackageModule from a freshly launched app against Robolectric's shadows and
 * SupportLibReflectionUtil, whose static proxyRules list shows which proxy rules took effect. Fake
 * browsers and packages go into the shadow package manager before the module is called; callback
 * values are caught in one-element arrays and promise values through resolved.
 */
package com.pelvario;

import static com.pelvario.RunningApp.resolved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class PackageModuleTest {
  private final ReactApplicationContext context = RunningApp.context();
  private final PackageModule module = (PackageModule) context.getNativeModule("PackageModule");

  /**
   * Flattens each {filter, url} pair to one string, so whole rule lists compare with List.equals.
   */
  private static List<String> rulesInForce() {
    return SupportLibReflectionUtil.proxyRules.stream()
        .map(rule -> rule[0] + " " + rule[1])
        .collect(Collectors.toList());
  }

  @Test
  public void setProxyAppliesTheRulesOrAnswersNotSupported() {
    assertEquals("Supported", resolved(promise -> module.setProxy("proxy.test:8080", promise)));
    assertEquals(List.of("* http://proxy.test:8080", "* https://proxy.test:8080", "* direct://"),
        rulesInForce());
    // An empty address makes SupportLibReflectionUtil reject the rules with
    // IllegalArgumentException; setProxy must answer NotSupported through the promise instead.
    assertEquals("NotSupported", resolved(promise -> module.setProxy("", promise)));
  }

  @Test
  public void setProxyOverrideLetsTheRefusalThrough() {
    assertEquals("Supported", resolved(promise -> module.setProxyOverride("proxy.test:8080", promise)));
    // setProxyOverride must let the same exception escape instead; the no-op lambda only fills the
    // promise argument.
    assertThrows(IllegalArgumentException.class, () -> module.setProxyOverride("", value -> {}));
  }

  @Test
  public void clearProxyRemovesTheRules() {
    module.setProxy("proxy.test:8080", value -> {});
    assertEquals("Supported", resolved(module::clearProxy));
    assertTrue(rulesInForce().isEmpty());
  }

  @Test
  public void getConstantReportsTheAppAndDevice() {
    Object[] data = new Object[1];
    module.getConstant(args -> data[0] = args[0]);
    // Device fields come from Build, so the expectation follows Robolectric's defaults.
    assertEquals(Map.of("deviceId", Build.BOARD, "bundleId", "com.pelvario", "systemName", "Android",
        "systemVersion", Build.VERSION.RELEASE, "appVersion", "1.0", "buildNumber", "1",
        "appName", "PelvaRio", "brand", Build.BRAND, "model", Build.MODEL), data[0]);
  }

  @Test
  public void getBrowserAppsListsTheHttpHandlers() {
    for (String browser : List.of("org.browser.one", "org.browser.two")) {
      ResolveInfo info = new ResolveInfo();
      info.activityInfo = new ActivityInfo();
      info.activityInfo.packageName = browser;
      info.activityInfo.name = browser + ".Main";
      shadowOf(context.getPackageManager()).addResolveInfoForIntent(
          new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com")), info);
    }
    List<?>[] apps = new List<?>[1];
    // The first callback is the error path and is ignored here; the second receives the list.
    module.getBrowserApps(args -> {}, args -> apps[0] = (List<?>) args[0]);
    assertEquals(2, apps[0].size());
    // Index 1 holds the second browser registered, so the module must keep the order of
    // registration.
    assertTrue(apps[0].get(1).toString().contains("org.browser.two"));
  }

  @Test
  public void isEmulatorFollowsTheBuildMarkers() {
    assertFalse(module.isEmulator());
    // A generic brand alone does not count, but with device generic_x86 added it does; each reset
    // leaves the next marker to be tried on its own.
    ShadowBuild.setBrand("generic");
    assertFalse(module.isEmulator());
    ShadowBuild.setDevice("generic_x86");
    assertTrue(module.isEmulator());
    ShadowBuild.reset();
    ShadowBuild.setFingerprint("generic/sdk/x86");
    assertTrue(module.isEmulator());
    ShadowBuild.reset();
    ShadowBuild.setProduct("google_sdk");
    assertTrue(module.isEmulator());
  }

  @Test
  public void getBrowserVersionGivesTheLongVersionCodeOrNothing() {
    PackageInfo browser = new PackageInfo();
    browser.packageName = "org.browser.one";
    browser.versionName = "2.5";
    // 5,000,000,000 exceeds the int range, so the expected versionCode string shows that the full
    // long code is reported.
    browser.setLongVersionCode(5_000_000_000L);
    shadowOf(context.getPackageManager()).installPackage(browser);
    assertEquals("{\"versionName\":\"2.5\",\"versionCode\":\"5000000000\"}",
        module.getBrowserVersion("org.browser.one"));
    assertEquals("", module.getBrowserVersion("org.browser.missing"));
  }

  @Test
  public void getPackageInfoIsTheAppsOwn() throws Exception {
    assertEquals("com.pelvario", module.getPackageInfo().packageName);
  }
}
