/*
 * Holds int resource ids for eight layouts, used by name; the private constructor blocks
 * instances.
 */
package com.teltador.framework.ui;

public final class R$layout {
  public static final int base_activity_normal = 0x7f0d0065;

  public static final int base_fragment_normal = 0x7f0d0066;

  public static final int base_viewpager_activity = 0x7f0d0067;

  public static final int layout_common_action_bar = 0x7f0d0111;

  public static final int layout_fm_status_common_empty = 0x7f0d0116;

  public static final int layout_fm_status_common_error = 0x7f0d0117;

  public static final int stateful_layout_progress = 0x7f0d01eb;

  public static final int tab_item_layout = 0x7f0d01ef;

  private R$layout() {}
}
