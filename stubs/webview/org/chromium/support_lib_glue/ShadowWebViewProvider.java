// Part of the WebView provider stand-in: a Robolectric shadow of WebView whose class loader holds
// SupportLibReflectionUtil, as a device's WebView provider does.
package org.chromium.support_lib_glue;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowWebViewProvider extends ShadowWebView {
  @Implementation
  protected static ClassLoader getWebViewClassLoader() {
    return SupportLibReflectionUtil.class.getClassLoader();
  }
}
