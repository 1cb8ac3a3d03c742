// Stand-in for React Native, whose runtime is native and cannot load on the JVM.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/** Holds the app's packages; starting it creates every package's modules in a new context. */
public class ReactHost {
  private final Context context;
  private final List<ReactPackage> packages;
  private ReactApplicationContext currentReactContext;

  public ReactHost(Context context, List<ReactPackage> packages) {
    this.context = context;
    this.packages = packages;
  }

  /**
   * Starts synchronously, creating every module at once; React Native's start runs asynchronously
   * and returns a task.
   */
  public void start() {
    if (currentReactContext != null) {
      return;
    }
    ReactApplicationContext reactContext = new ReactApplicationContext(context);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        reactContext.registerNativeModule(module);
      }
    }
    currentReactContext = reactContext;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return currentReactContext;
  }
}
