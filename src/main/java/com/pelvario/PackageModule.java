/*
 * Native module that gives JavaScript device and package details and controls the WebView proxy
 * override. The proxy methods answer through a Promise with result strings. getConstant and
 * getBrowserApps answer through callbacks. isEmulator and getBrowserVersion return directly to the
 * JavaScript thread. All reads go through the application context's PackageManager and the static
 * Build fields.
 */
package com.pelvario;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.webkit.ProxyConfig;
import androidx.webkit.ProxyController;
import androidx.webkit.WebViewFeature;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.List;

public final class PackageModule extends ReactContextBaseJavaModule {
   public PackageModule(ReactApplicationContext reactContext) {
      super(reactContext);
      Intrinsics.checkNotNullParameter(reactContext, "reactContext");
   }

   public String getName() {
      return "PackageModule";
   }

   @ReactMethod
   public final void setProxy(String proxy, Promise promise) {
      Intrinsics.checkNotNullParameter(proxy, "proxy");
      Intrinsics.checkNotNullParameter(promise, "promise");

      try {
         // A WebView without proxy override resolves "NotSupported" instead of rejecting, so
         // callers get a string rather than an error.
         if (!WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            promise.resolve("NotSupported");
            return;
         }

         ProxyConfig config = (new ProxyConfig.Builder())
             .addProxyRule("http://" + proxy)
             .addProxyRule("https://" + proxy)
             .addDirect()
             .build();

         Intrinsics.checkNotNullExpressionValue(config, "build(...)");

         // The executor runs the listener inline on whichever thread invokes it, and the promise
         // resolves once the override has been applied.
         ProxyController.getInstance().setProxyOverride(config, (runnable) -> {
            runnable.run();
         }, () -> {
            promise.resolve("Supported");
         });
      } catch (Exception ex) {
         // Any exception, such as one for a proxy string the WebView rejects, also resolves
         // "NotSupported".
         promise.resolve("NotSupported");
      }
   }

   /**
    * Removes the override. The unsupported result here is "Not Supported" with a space, so callers
    * must match that exact text.
    */
   @ReactMethod
   public final void clearProxy(Promise promise) {
      Intrinsics.checkNotNullParameter(promise, "promise");

      if (!WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
         promise.resolve("Not Supported");
         return;
      }

      ProxyController.getInstance().clearProxyOverride((runnable) -> {
         runnable.run();
      }, () -> {
         promise.resolve("Supported");
      });
   }

   /**
    * Uses the same rules and result strings as setProxy but has no try/catch, so an exception from
    * building or applying the config propagates instead of resolving the promise.
    */
   @ReactMethod
   public final void setProxyOverride(String proxy, Promise promise) {
      Intrinsics.checkNotNullParameter(proxy, "proxy");
      Intrinsics.checkNotNullParameter(promise, "promise");

      if (!WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
         promise.resolve("NotSupported");
         return;
      }

      ProxyConfig config = (new ProxyConfig.Builder())
          .addProxyRule("http://" + proxy)
          .addProxyRule("https://" + proxy)
          .addDirect()
          .build();

      Intrinsics.checkNotNullExpressionValue(config, "build(...)");

      ProxyController.getInstance().setProxyOverride(config, (runnable) -> {
         runnable.run();
      }, () -> {
         promise.resolve("Supported");
      });
   }

   /**
    * Sends one map of device and app fields to cb. Values that cannot be read stay "unknown", and
    * deviceId carries Build.BOARD.
    */
   @ReactMethod
   public final void getConstant(Callback cb) {
      Intrinsics.checkNotNullParameter(cb, "cb");
      PackageManager packageManager = this.getReactApplicationContext().getPackageManager();
      Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
      String packageName = this.getReactApplicationContext().getPackageName();
      Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
      WritableMap data = Arguments.createMap();
      String appVersion = "unknown";
      String appName = "unknown";
      String buildNumber;

      // If getPackageInfo or loadLabel throws, buildNumber becomes "unknown" and appVersion keeps
      // "unknown" even when the version name was already read, because appVersion is assigned
      // last.
      try {
         String versionName = packageManager.getPackageInfo(packageName, 0).versionName;
         if (versionName == null) {
            versionName = "unknown";
         }

         buildNumber = Integer.toString(packageManager.getPackageInfo(packageName, 0).versionCode);

         String label = this.getReactApplicationContext().getApplicationInfo().loadLabel(this.getReactApplicationContext().getPackageManager()).toString();
         if (label != null) {
            appName = label;
         }

         appVersion = versionName;
      } catch (Exception e) {
         buildNumber = "unknown";
      }

      data.putString("deviceId", Build.BOARD);
      data.putString("bundleId", this.getReactApplicationContext().getPackageName());
      data.putString("systemName", "Android");
      data.putString("systemVersion", Build.VERSION.RELEASE);
      data.putString("appVersion", appVersion);
      data.putString("buildNumber", buildNumber);
      data.putString("appName", appName);
      data.putString("brand", Build.BRAND);
      data.putString("model", Build.MODEL);
      cb.invoke(data);
   }

   /**
    * Lists the activities that can view an http URL, with MATCH_ALL asking for every match. Each
    * is sent as a map whose browser key holds the ResolveInfo's toString text. No matches give an
    * empty array, and an outer exception sends its message to errorCallback.
    */
   @ReactMethod
   public final void getBrowserApps(Callback errorCallback, Callback successCallback) {
      Intrinsics.checkNotNullParameter(errorCallback, "errorCallback");
      Intrinsics.checkNotNullParameter(successCallback, "successCallback");

      try {
         PackageManager pm = this.getReactApplicationContext().getPackageManager();
         Intent browserIntent = new Intent(Intent.ACTION_VIEW);
         browserIntent.setData(Uri.parse("http://www.google.com"));
         List<ResolveInfo> resInfos = pm.queryIntentActivities(browserIntent, PackageManager.MATCH_ALL);
         Intrinsics.checkNotNull(resInfos);
         WritableArray arr = new WritableNativeArray();

         for (ResolveInfo info : resInfos) {
            try {
               WritableMap map = new WritableNativeMap();
               map.putString("browser", info.toString());
               arr.pushMap(map);
            } catch (Exception e) {
               // A failure on one entry is printed and that entry is skipped, while the rest are
               // still sent.
               System.err.println("Exception: " + e.getMessage());
            }
         }

          successCallback.invoke(arr);
      } catch (Exception e) {
          errorCallback.invoke(e.getMessage());
      }
   }

   /**
    * Returns true when any marker matches, case-sensitively. The markers are: the fingerprint
    * starts with "generic" or "unknown"; the model contains "google_sdk", "Emulator" or "Android
    * SDK built for x86"; the manufacturer contains "Genymotion"; brand and device both start with
    * "generic"; or the product equals "google_sdk".
    */
   @ReactMethod(
      isBlockingSynchronousMethod = true
   )
   public final boolean isEmulator() {
      String fingerprint = Build.FINGERPRINT;
      Intrinsics.checkNotNullExpressionValue(fingerprint, "FINGERPRINT");
      if (!StringsKt.startsWith(fingerprint, "generic", false)) {
         if (!StringsKt.startsWith(fingerprint, "unknown", false)) {
            String model = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(model, "MODEL");
            if (!StringsKt.contains(model, "google_sdk", false)) {
               if (!StringsKt.contains(model, "Emulator", false)) {
                  if (!StringsKt.contains(model, "Android SDK built for x86", false)) {
                     String manufacturer = Build.MANUFACTURER;
                     Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                     if (!StringsKt.contains(manufacturer, "Genymotion", false)) {
                        String brand = Build.BRAND;
                        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
                        // A "generic" brand with a non-generic device is not enough and falls
                        // through to the product check.
                        if (StringsKt.startsWith(brand, "generic", false)) {
                           String device = Build.DEVICE;
                           Intrinsics.checkNotNullExpressionValue(device, "DEVICE");
                           if (StringsKt.startsWith(device, "generic", false)) {
                              return true;
                           }
                        }

                        // Example: fingerprint "vendor/phone/...", model "X1" and product "x1"
                        // pass every test and return false.
                        if (!Intrinsics.areEqual("google_sdk", Build.PRODUCT)) {
                           return false;
                        }
                     }
                  }
               }
            }
         }
      }

      return true;
   }

   /**
    * Returns AppVersionInfo's JSON for the named package, or an empty string when the package
    * manager cannot find it. Other exceptions propagate.
    */
   @ReactMethod(
      isBlockingSynchronousMethod = true
   )
   public final String getBrowserVersion(String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      AppVersionInfo info = null;

       try {
          PackageManager pm = this.getReactApplicationContext().getPackageManager();
          PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
          Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
          info = new AppVersionInfo();
          info.setVersionName(packageInfo.versionName);
          // Before API 28 only the int versionCode exists. From API 28, getLongVersionCode also
          // carries the major version bits.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
              info.setVersionCode(String.valueOf(packageInfo.versionCode));
          } else {
              info.setVersionCode(String.valueOf(packageInfo.getLongVersionCode()));
          }
      } catch (PackageManager.NameNotFoundException e) {
          return "";
      }

      return info.toString();
   }

   /**
    * Not exposed to JavaScript. It returns this app's own PackageInfo and throws
    * NameNotFoundException if the package cannot be found.
    */
   public PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
      return this.getReactApplicationContext().getPackageManager().getPackageInfo(this.getReactApplicationContext().getPackageName(), 0);
   }
}
