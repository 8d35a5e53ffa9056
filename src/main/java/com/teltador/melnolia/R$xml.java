/*
 * Non-instantiable holder of three int constants; file_paths and filepaths are separate entries.
 */
package com.teltador.melnolia;

public final class R$xml {
  private R$xml() {
  }

  public static final int file_paths = 2132148224;

  public static final int filepaths = 2132148225;

  public static final int network_security_config = 2132148226;
}
