// Stand-in for React Native's TurboModule marker: its runtime is native and cannot load on the JVM.
package com.facebook.react.turbomodule.core.interfaces;

public interface TurboModule {}
