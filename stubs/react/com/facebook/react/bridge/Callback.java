// Stand-in for React Native, whose runtime is native and cannot load on the JVM.
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
