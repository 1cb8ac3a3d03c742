/*
 * Holds a package's version name and version code as text, and renders them as a small JSON object
 * string for JavaScript.
 */
package com.pelvario;

final class AppVersionInfo {
   private CharSequence versionName;
   private CharSequence versionCode;

   public final void setVersionName(CharSequence versionName) {
      this.versionName = versionName;
   }

   public final void setVersionCode(CharSequence versionCode) {
      this.versionCode = versionCode;
   }

   @Override
   public String toString() {
      // Example: {"versionName":"1.2","versionCode":"34"}.
      return "{\"versionName\":\"" + this.versionName + "\",\"versionCode\":\"" + this.versionCode + "\"}";
   }
}
