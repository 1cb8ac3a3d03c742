/*
 * Prints instead of asserting. print turns each promise into a line naming the call and its value,
 * and callback does the same for a callback's argument array. The calls run in a fixed order, with
 * clearProxy after both proxy setters.
 */
package com.pelvario;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.obterel.NativeNavigationModeSpec;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (mvn test -Dtest=RunApp): launches the app and, doing JavaScript's part,
 * calls each module method through the running host and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
  @Test
  public void run() throws Exception {
    MainActivity activity = RunningApp.launch();
    ReactActivityDelegate delegate = activity.getReactActivityDelegate();
    ReactApplicationContext context = delegate.getReactHost().getCurrentReactContext();
    PackageModule app = (PackageModule) context.getNativeModule("PackageModule");
    NativeNavigationModeSpec navigation =
        (NativeNavigationModeSpec) context.getNativeModule("NavigationMode");
    System.out.println("Application: " + activity.getApplication().getClass().getName()
        + "\nComponent: " + delegate.getMainComponentName()
        + "\nFabric enabled: " + delegate.isFabricEnabled()
        + "\nModule PackageModule: " + app.getClass().getName());
    app.setProxy("localhost:8888", print("setProxy(\"localhost:8888\")"));
    app.setProxyOverride("localhost:8888", print("setProxyOverride(\"localhost:8888\")"));
    app.clearProxy(print("clearProxy()"));
    app.getConstant(callback("getConstant"));
    // The error callback comes first and the success callback second; each is labelled so the
    // output tells them apart.
    app.getBrowserApps(callback("getBrowserApps error"), callback("getBrowserApps"));
    // These three return their value directly; passing it through print(...).resolve keeps the
    // output in the same format.
    print("isEmulator()").resolve(app.isEmulator());
    // The app's own package is queried because it is installed when the app runs under
    // Robolectric.
    print("getBrowserVersion(\"com.pelvario\")").resolve(app.getBrowserVersion("com.pelvario"));
    print("getPackageInfo().versionName").resolve(app.getPackageInfo().versionName);
    System.out.println("Module NavigationMode: " + navigation.getClass().getName());
    navigation.getNavigationMode(print("getNavigationMode()"));
    navigation.isGestureNavigation(print("isGestureNavigation()"));
    navigation.getNavigationBarHeight(print("getNavigationBarHeight()"));
  }

  /**
   * Promise declares only resolve here, so a lambda can implement it.
   */
  private static Promise print(String call) {
    return value -> System.out.println("  " + call + " -> " + value);
  }

  private static Callback callback(String call) {
    // Arrays.toString prints every argument, for example [value] for a single one.
    return args -> print(call).resolve(Arrays.toString(args));
  }
}
