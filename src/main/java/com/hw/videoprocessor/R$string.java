/*
 * Holds the app_name string resource identifier for the videoprocessor package.
 */
package com.hw.videoprocessor;

public final class R$string {
  
  public static final int app_name = 0x7f130076;
  
  private R$string() {}
}
