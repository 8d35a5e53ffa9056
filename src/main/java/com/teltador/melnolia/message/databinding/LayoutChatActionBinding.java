/*
 * Gives typed access to the six views of the chat action row: audio call, camera, gift, gift red
 * dot, photo and video call. inflate adds the layout's views directly into the supplied parent and
 * hands that parent to bind, so rootView is the caller's parent rather than a new view. bind
 * resolves every required ID before it constructs the holder, and fails fast naming the first ID
 * it cannot find.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.message.R;
import com.teltador.melnolia.message.chat.ui.input.ChatActionVideoCallLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutChatActionBinding {
  /**
   * Holds the view that bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView audioCallIcon;

  @NonNull
  public final JBImageView cameraIcon;

  @NonNull
  public final JBImageView giftIcon;

  @NonNull
  public final JBImageView giftRedDot;

  @NonNull
  public final JBImageView photoIcon;

  @NonNull
  public final ChatActionVideoCallLayout videoCallLayout;

  /**
   * Arguments are positional and five of them share the JBImageView type, so swapping two compiles
   * but leaves fields pointing at the wrong icons; bind passes them in exactly this order.
   */
  public LayoutChatActionBinding(@NonNull View rootView, @NonNull JBImageView audioCallIcon,
      @NonNull JBImageView cameraIcon, @NonNull JBImageView giftIcon,
      @NonNull JBImageView giftRedDot, @NonNull JBImageView photoIcon,
      @NonNull ChatActionVideoCallLayout videoCallLayout) {
    this.rootView = rootView;
    this.audioCallIcon = audioCallIcon;
    this.cameraIcon = cameraIcon;
    this.giftIcon = giftIcon;
    this.giftRedDot = giftRedDot;
    this.photoIcon = photoIcon;
    this.videoCallLayout = videoCallLayout;
  }

  @NonNull
  public static LayoutChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Calling it twice on the same
    // parent adds a second copy, and bind's ID lookups may then return views from the earlier
    // copy.
    inflater.inflate(R.layout.layout_chat_action, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatActionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only that first missing ID is
      // reported. A view that exists under an ID but has another type fails the cast with
      // ClassCastException instead.
      id = R.id.ivAudioCall;
      JBImageView audioCallIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioCallIcon == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      JBImageView cameraIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.ivGift;
      JBImageView giftIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.ivGiftRed;
      JBImageView giftRedDot = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftRedDot == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      JBImageView photoIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoIcon == null) {
        break missingId;
      }

      id = R.id.layoutVideoCall;
      ChatActionVideoCallLayout videoCallLayout =
          (ChatActionVideoCallLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoCallLayout == null) {
        break missingId;
      }

      return new LayoutChatActionBinding(rootView, audioCallIcon, cameraIcon, giftIcon, giftRedDot,
          photoIcon, videoCallLayout);
    }
    // Example: if ivAudioCall and ivCamera resolve but ivGift does not, id still equals
    // R.id.ivGift here, so the message carries the full resource name of ivGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
