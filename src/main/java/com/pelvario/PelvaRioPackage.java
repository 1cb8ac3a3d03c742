/*
 * Gives a React host the app's PackageModule, building a new one bound to each context passed to
 * createNativeModules.
 */
package com.pelvario;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/** The app's own package: it creates "PackageModule". */
public final class PelvaRioPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return List.of(new PackageModule(reactContext));
  }
}
