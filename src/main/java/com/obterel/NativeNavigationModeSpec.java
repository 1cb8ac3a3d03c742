/*
 * Abstract React Native module spec that JavaScript reaches as a TurboModule under the name
 * NavigationMode. Its three methods are asynchronous, and each receives a Promise that a concrete
 * subclass must resolve or reject. @DoNotStrip keeps them from being removed by code shrinking.
 */
package com.obterel;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeNavigationModeSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NavigationMode";

  public NativeNavigationModeSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
    @DoNotStrip
      public abstract void getNavigationBarHeight(Promise promise);
    @ReactMethod
    @DoNotStrip
      public abstract void getNavigationMode(Promise promise);
    @ReactMethod
    @DoNotStrip
      public abstract void isGestureNavigation(Promise promise);
}
