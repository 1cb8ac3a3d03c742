// Stand-in for React Native, whose runtime is native and cannot load on the JVM.
package com.facebook.react.bridge;

public interface WritableMap {
  void putString(String key, String value);

  void putBoolean(String key, boolean value);

  void putInt(String key, int value);

  void putDouble(String key, double value);
}
