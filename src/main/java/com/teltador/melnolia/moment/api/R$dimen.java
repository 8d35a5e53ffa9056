/*
 * Holds integer resource IDs for moment item dimensions: avatar size and its content margin, image
 * margin, and the media corner radii for single and multiple media.
 */
package com.teltador.melnolia.moment.api;

public final class R$dimen {
  public static final int moment_item_avatar_content_margin = 2131165860;

  public static final int moment_item_avatar_size = 2131165861;

  public static final int moment_item_image_margin = 2131165862;

  public static final int moment_media_radius_multi = 2131165863;

  public static final int moment_media_radius_single = 2131165864;

  private R$dimen() { }
}
