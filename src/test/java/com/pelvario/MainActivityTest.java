/*
 * Launches the app and checks its wiring: the application class, the delegate's component name and
 * Fabric flag, and that starting the host registered both the app's own module and the autolinked
 * navigation module.
 */
package com.pelvario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.bridge.ReactApplicationContext;
import com.obterel.NavigationModeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsTheAppWithItsModulesRegistered() {
    MainActivity activity = RunningApp.launch();
    assertTrue(activity.getApplication() instanceof MainApplication);
    ReactActivityDelegate delegate = activity.getReactActivityDelegate();
    assertEquals("PelvaRio", delegate.getMainComponentName());
    // The base stub delegate always answers false, so this holds only for a delegate that
    // overrides isFabricEnabled.
    assertTrue(delegate.isFabricEnabled());
    ReactApplicationContext context = delegate.getReactHost().getCurrentReactContext();
    assertTrue(context.getNativeModule("PackageModule") instanceof PackageModule);
    assertTrue(context.getNativeModule("NavigationMode") instanceof NavigationModeModule);
  }
}
