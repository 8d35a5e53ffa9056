/*
 * Lists WeChatVoiceBottomArc's attribute IDs for obtainStyledAttributes;
 * WeChatVoiceBottomArc_type, which is 0, indexes the returned TypedArray.
 */
package com.teltador.melnolia.message;

public final class R$styleable {
  public static final int[] WeChatVoiceBottomArc = new int[] {
      2130970176
  };

  public static final int WeChatVoiceBottomArc_type = 0;

  private R$styleable() {}
}
