// Stand-in for the device's WebView provider, which Robolectric does not have. androidx.webkit
// loads this class from WebView's class loader; it offers proxy override alone.
package org.chromium.support_lib_glue;

import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class SupportLibReflectionUtil {
  /** The proxy rules in force, each {scheme filter, url}. */
  public static final List<String[]> proxyRules = new ArrayList<>();

  private static final InvocationHandler PROXY_CONTROLLER = (proxy, method, args) -> {
    if (method.getName().equals("clearProxyOverride")) {
      proxyRules.clear();
      ((Executor) args[1]).execute((Runnable) args[0]);
      return null;
    }
    // Any method other than clearProxyOverride is handled as setProxyOverride, and args[1], the
    // bypass rules a real provider applies, is ignored here.
    String[][] rules = (String[][]) args[0];
    for (String[] rule : rules) {
      if (!rule[1].equals("direct://") && TextUtils.isEmpty(Uri.parse(rule[1]).getHost())) {
        throw new IllegalArgumentException("Proxy rule names no host: " + rule[1]);
      }
    }
    proxyRules.clear();
    proxyRules.addAll(Arrays.asList(rules));
    ((Executor) args[3]).execute((Runnable) args[2]);
    return null;
  };

  private SupportLibReflectionUtil() {}

  /** The provider factory: it supports proxy override and hands out the proxy controller. */
  public static InvocationHandler createWebViewProviderFactory() {
    // Every other factory method gets the proxy controller, unlike a real provider.
    return (proxy, method, args) -> method.getName().equals("getSupportedFeatures")
        ? new String[] {"PROXY_OVERRIDE:3"}
        : PROXY_CONTROLLER;
  }
}
