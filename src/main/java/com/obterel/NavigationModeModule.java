/*
 * Answers three promise calls from JavaScript by reading, on each call, the secure navigation_mode
 * setting and the framework's navigation_bar_height dimension. Nothing is cached, so a changed
 * setting shows on the next call. getNavigationMode combines both readings into one map, while the
 * other two methods resolve a single value each.
 */
package com.obterel;

import android.content.res.Resources;
import android.provider.Settings;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

/** The "NavigationMode" module: the system's navigation mode and its navigation bar height. */
public class NavigationModeModule extends NativeNavigationModeSpec {
  /** The secure setting: 0 three-button, 1 two-button, 2 gesture. */
  private static final String NAVIGATION_MODE = "navigation_mode";
  private static final int GESTURE = 2;

  public NavigationModeModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void getNavigationMode(Promise promise) {
    int mode = navigationMode();
    WritableMap result = Arguments.createMap();
    // Setting 3, for example, gives type unknown with interactionMode 3, so JavaScript still sees
    // the raw value.
    result.putString("type",
        mode == 0 ? "3_button" : mode == 1 ? "2_button" : mode == GESTURE ? "gesture" : "unknown");
    result.putBoolean("isGestureNavigation", mode == GESTURE);
    result.putInt("interactionMode", mode);
    result.putDouble("navigationBarHeight", navigationBarHeight());
    promise.resolve(result);
  }

  @Override
  public void isGestureNavigation(Promise promise) {
    promise.resolve(navigationMode() == GESTURE);
  }

  @Override
  public void getNavigationBarHeight(Promise promise) {
    promise.resolve(navigationBarHeight());
  }

  /** Devices from before gesture navigation have no setting and three buttons. */
  private int navigationMode() {
    return Settings.Secure.getInt(
        getReactApplicationContext().getContentResolver(), NAVIGATION_MODE, 0);
  }

  /** In dp; 0 where the system has no navigation bar dimension. */
  private double navigationBarHeight() {
    Resources resources = getReactApplicationContext().getResources();
    // The resource is looked up by name at run time, so a missing one gives id 0 instead of
    // throwing.
    int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    if (id == 0) {
      return 0;
    }
    // Pixels are divided by density, so 144 px at density 3.0 gives 48.0 dp; the cast to double
    // keeps any fraction.
    return resources.getDimensionPixelSize(id) / (double) resources.getDisplayMetrics().density;
  }
}
