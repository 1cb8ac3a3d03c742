/*
 * Gives a React host the NavigationMode module: every createNativeModules call builds a new module
 * bound to the context it is handed.
 */
package com.obterel;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/** The library's package: it creates the "NavigationMode" module. */
public final class NavigationModePackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return List.of(new NavigationModeModule(reactContext));
  }
}
