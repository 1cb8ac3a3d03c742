// Stand-in for React Native, whose runtime is native and cannot load on the JVM.
package com.facebook.react.defaults;

import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactPackage;

import java.util.List;

public final class DefaultReactHost {
  private DefaultReactHost() {}

  public static ReactHost getDefaultReactHost(Context context, List<ReactPackage> packageList) {
    // A new host on each call; React Native's returns one cached host.
    return new ReactHost(context, packageList);
  }
}
