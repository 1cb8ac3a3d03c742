// Stand-in for React Native, whose runtime is native and cannot load on the JVM.
package com.facebook.react;

import android.app.Activity;

/** Loads the app by starting the application's host; no JavaScript or rendering is run. */
public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mainComponentName;
  }

  public boolean isFabricEnabled() {
    return false;
  }

  public ReactHost getReactHost() {
    return ((ReactApplication) activity.getApplication()).getReactHost();
  }

  protected void loadApp(String appKey) {
    // appKey is ignored; React Native starts that component in a root view.
    getReactHost().start();
  }
}
