package com.pelvario;

import com.facebook.react.bridge.ReactApplicationContext;

import org.robolectric.Robolectric;

/** Starts MainActivity from the manifest, as the launcher does, and gives the host's context. */
final class RunningApp {
  private RunningApp() {}

  static MainActivity launch() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  static ReactApplicationContext context() {
    return launch().getReactActivityDelegate().getReactHost().getCurrentReactContext();
  }
}
