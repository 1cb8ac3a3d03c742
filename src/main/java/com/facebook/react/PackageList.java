/*
 * Hands the host one package, NavigationModePackage, and ignores the application passed in.
 */
package com.facebook.react;

import android.app.Application;

import com.obterel.NavigationModePackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages of the app's autolinked libraries. A real build generates this file per app from
 * them; the app adds its own packages to the list it returns.
 */
public class PackageList {
  public PackageList(Application application) {}

  public ArrayList<ReactPackage> getPackages() {
    // Copied into an ArrayList because a List.of list is immutable and the app's own add would
    // throw.
    return new ArrayList<>(List.of(new NavigationModePackage()));
  }
}
