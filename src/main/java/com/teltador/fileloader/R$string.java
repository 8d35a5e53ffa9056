/*
 * Holds int resource ids for four strings that are referenced by name; the private constructor
 * blocks instantiation.
 */
package com.teltador.fileloader;

public final class R$string {
  public static final int content_file_not_exist = 0x7f1301e2;

  public static final int content_parameter_error = 0x7f1301e3;

  public static final int content_up_file_fail = 0x7f1301e4;

  public static final int download_fail = 0x7f130274;

  private R$string() {}
}
