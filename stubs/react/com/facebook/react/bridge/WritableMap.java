// Stand-in for React Native's bridge: its runtime is native and cannot load on the JVM.
package com.facebook.react.bridge;

public interface WritableMap {
  void putString(String key, String value);
}
