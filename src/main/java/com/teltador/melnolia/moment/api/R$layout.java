/*
 * Holds resource IDs of the two layouts that the binding classes inflate.
 */
package com.teltador.melnolia.moment.api;

public final class R$layout {
  public static final int layout_moment_item = 2131558704;

  public static final int moment_video_layout = 2131558781;

  private R$layout() { }
}
