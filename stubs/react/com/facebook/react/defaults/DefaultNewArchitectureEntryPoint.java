// Stand-in for React Native, whose runtime is native and cannot load on the JVM.
// The new architecture is a flag that loading turns on.
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
  private static boolean fabricEnabled;

  private DefaultNewArchitectureEntryPoint() {}

  public static void load() {
    fabricEnabled = true;
  }

  public static boolean getFabricEnabled() {
    return fabricEnabled;
  }
}
