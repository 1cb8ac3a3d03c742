/*
 * Starts React Native for the app. onCreate loads the native runtime, and the ReactHost is built
 * on the first getReactHost call and reused after that. The host combines the autolinked package
 * list with PelvaRioPackage.
 */
package com.pelvario;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeApplicationEntryPoint;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactHost;

import java.util.ArrayList;

public final class MainApplication extends Application implements ReactApplication {

  /**
   * Lazy defers building the host, and so creating every package, until React Native first asks
   * for it.
   */
  private final Lazy<ReactHost> reactHostLazy =
      LazyKt.lazy(() -> createReactHost(MainApplication.this));

  private static ReactHost createReactHost(final MainApplication application) {
    Context context = application.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
    ArrayList<ReactPackage> packages =
        new PackageList(application).getPackages();
    // The app's own package is appended after the autolinked ones.
    packages.add(new PelvaRioPackage());
    Intrinsics.checkNotNullExpressionValue(packages, "apply(...)");

    // All other host options keep their defaults.
    return DefaultReactHost.getDefaultReactHost(
        context,
        packages);
  }

  @Override
  public ReactHost getReactHost() {
    return reactHostLazy.getValue();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    ReactNativeApplicationEntryPoint.loadReactNative(this);
  }
}
