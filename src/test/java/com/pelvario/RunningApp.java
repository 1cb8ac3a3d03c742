/*
 * Helpers for the app tests: context launches a new app on every call and returns its started
 * host's context, and resolved reads a promise value synchronously.
 */
package com.pelvario;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.function.Consumer;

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

  /** What the call resolved its promise with. */
  static Object resolved(Consumer<Promise> call) {
    Object[] value = new Object[1];
    call.accept(result -> value[0] = result);
    // Stays null if the call has not resolved by the time it returns.
    return value[0];
  }
}
