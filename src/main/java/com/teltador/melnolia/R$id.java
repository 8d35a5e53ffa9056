/*
 * Non-instantiable holder of three int id constants, read statically.
 */
package com.teltador.melnolia;

public final class R$id {
  private R$id() {
  }

  public static final int btnCountdown = 2131361970;

  public static final int layoutFrame = 2131362546;

  public static final int skip_view = 2131363075;
}
