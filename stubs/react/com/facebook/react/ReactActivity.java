// Stand-in for React Native, whose runtime is native and cannot load on the JVM.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/** An activity that, on create, makes its delegate and has it load the app. */
public abstract class ReactActivity extends Activity {
  private ReactActivityDelegate delegate;

  protected String getMainComponentName() {
    return null;
  }

  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate = createReactActivityDelegate();
    // Calls loadApp even with a null name; React Native's delegate skips loading then.
    delegate.loadApp(delegate.getMainComponentName());
  }

  public ReactActivityDelegate getReactActivityDelegate() {
    return delegate;
  }
}
