// Stand-in for React Native, whose runtime is native and cannot load on the JVM.
package com.facebook.react.bridge;

public final class Arguments {
  private Arguments() {}

  public static WritableMap createMap() {
    return new WritableNativeMap();
  }
}
