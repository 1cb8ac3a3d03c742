package com.pelvario;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;

public final class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "PelvaRio";
  }

  /** Returns the instance of the ReactActivityDelegate. */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    // The entry point's flag decides whether Fabric is on, so this delegate follows the build
    // setting instead of choosing for itself.
    return new DefaultReactActivityDelegate(
        this,
        getMainComponentName(),
        DefaultNewArchitectureEntryPoint.getFabricEnabled());
  }
}
