/*
 * Drives the NavigationMode module through its promise methods after writing the secure
 * navigation_mode setting, and checks the type string, gesture flag, raw mode and bar height it
 * reports. Each test launches a new app, and absentSettingIsThreeButtons writes nothing, relying
 * on Robolectric starting each test with the setting absent.
 */
package com.pelvario;

import static com.pelvario.RunningApp.resolved;
import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.obterel.NativeNavigationModeSpec;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NavigationModeModuleTest {
  private final ReactApplicationContext context = RunningApp.context();
  private final NativeNavigationModeSpec module =
      (NativeNavigationModeSpec) context.getNativeModule("NavigationMode");

  /**
   * resolved reads the result at once, which works because the module resolves before it returns.
   */
  private Map<?, ?> navigationModeFor(int setting) {
    Settings.Secure.putInt(context.getContentResolver(), "navigation_mode", setting);
    return (Map<?, ?>) resolved(module::getNavigationMode);
  }

  @Test
  public void gestureSettingIsGestureNavigation() {
    // Map.equals compares contents, so the WritableNativeMap matches whatever its order; the 2 and
    // 48.0 box to the same Integer and Double.
    assertEquals(
        Map.of("type", "gesture", "isGestureNavigation", true, "interactionMode", 2,
            "navigationBarHeight", 48.0),
        navigationModeFor(2));
    assertEquals(true, resolved(module::isGestureNavigation));
  }

  @Test
  public void absentSettingIsThreeButtons() {
    Map<?, ?> mode = (Map<?, ?>) resolved(module::getNavigationMode);
    assertEquals("3_button", mode.get("type"));
    assertEquals(0, mode.get("interactionMode"));
    assertEquals(false, resolved(module::isGestureNavigation));
  }

  @Test
  public void otherSettingsAreTwoButtonsOrUnknown() {
    assertEquals("2_button", navigationModeFor(1).get("type"));
    assertEquals("unknown", navigationModeFor(3).get("type"));
    // The setting is still 3 from the line above, and only 2 counts as gesture navigation.
    assertEquals(false, resolved(module::isGestureNavigation));
  }

  @Test
  @Config(qualifiers = "xxhdpi")
  public void navigationBarHeightIsInDp() {
    assertEquals(48.0, resolved(module::getNavigationBarHeight));
  }
}
