// Stand-in for React Native, whose runtime is native and cannot load on the JVM.
// Loading only turns the new architecture on.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;

public final class ReactNativeApplicationEntryPoint {
  private ReactNativeApplicationEntryPoint() {}

  public static void loadReactNative(Context context) {
    DefaultNewArchitectureEntryPoint.load();
  }
}
