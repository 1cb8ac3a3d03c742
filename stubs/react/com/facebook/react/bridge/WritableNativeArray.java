// Stand-in for React Native, whose runtime is native and cannot load on the JVM.
package com.facebook.react.bridge;

import java.util.ArrayList;

/** Holds the values pushed in it so that they can be read back. */
public class WritableNativeArray extends ArrayList<Object> implements WritableArray {
  @Override
  public void pushMap(WritableMap map) {
    add(map);
  }
}
