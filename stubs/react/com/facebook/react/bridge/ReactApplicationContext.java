// Stand-in for React Native, whose runtime is native and cannot load on the JVM.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

/** Wraps the application context and holds the started modules under their names. */
public class ReactApplicationContext extends ContextWrapper {
  private final Map<String, NativeModule> nativeModules = new HashMap<>();

  public ReactApplicationContext(Context context) {
    // Wraps the context as given; React Native's class wraps context.getApplicationContext().
    super(context);
  }

  public void registerNativeModule(NativeModule module) {
    nativeModules.put(module.getName(), module);
  }

  /** Finds a module by the name JavaScript calls it by; null when none is registered. */
  public NativeModule getNativeModule(String moduleName) {
    return nativeModules.get(moduleName);
  }
}
