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
    System.out.println("Application: " + activity.getApplication().getClass().getName());
    System.out.println("Component: " + delegate.getMainComponentName());
    System.out.println("Fabric enabled: " + delegate.isFabricEnabled());

    PackageModule packageModule = (PackageModule) context.getNativeModule("PackageModule");
    System.out.println("Module " + packageModule.getName() + ": " + packageModule.getClass().getName());
    packageModule.setProxy("localhost:8888", print("setProxy(\"localhost:8888\")"));
    packageModule.setProxyOverride("localhost:8888", print("setProxyOverride(\"localhost:8888\")"));
    packageModule.clearProxy(print("clearProxy()"));
    packageModule.getConstant(print("getConstant", "callback"));
    packageModule.getBrowserApps(print("getBrowserApps", "error"), print("getBrowserApps", "success"));
    System.out.println("  isEmulator() -> " + packageModule.isEmulator());
    System.out.println("  getBrowserVersion(\"com.pelvario\") -> "
        + packageModule.getBrowserVersion("com.pelvario"));
    System.out.println("  getPackageInfo() -> versionName "
        + packageModule.getPackageInfo().versionName);

    NativeNavigationModeSpec navigationMode =
        (NativeNavigationModeSpec) context.getNativeModule("NavigationMode");
    System.out.println("Module " + navigationMode.getName() + ": " + navigationMode.getClass().getName());
    navigationMode.getNavigationMode(print("getNavigationMode()"));
    navigationMode.isGestureNavigation(print("isGestureNavigation()"));
    navigationMode.getNavigationBarHeight(print("getNavigationBarHeight()"));
  }

  private static Promise print(String call) {
    return value -> System.out.println("  " + call + " -> " + value);
  }

  private static Callback print(String call, String callback) {
    return args -> System.out.println("  " + call + " " + callback + " -> " + Arrays.toString(args));
  }
}
