/*
 * Binds the emoji button and the EmojiPickerView of the moment post emoji layout. inflate attaches
 * that layout's views to the given parent and binds with parent as root. bind checks emojiButton
 * first and then layoutEmojiKeyboard, throwing NullPointerException with the name of whichever it
 * fails on first.
 */
package com.teltador.melnolia.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.appbase.biz.im.emoji.EmojiPickerView;
import com.teltador.melnolia.moment.R;

public final class LayoutMomentPostEmojiBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final EmojiPickerView layoutEmojiKeyboard;

  private LayoutMomentPostEmojiBinding(@NonNull View rootView, @NonNull ImageView emojiButton, @NonNull EmojiPickerView layoutEmojiKeyboard) {
    this.rootView = rootView;
    this.emojiButton = emojiButton;
    this.layoutEmojiKeyboard = layoutEmojiKeyboard;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentPostEmojiBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required and always receives the views, because the binding's root is parent
    // rather than a view of its own.
    inflater.inflate(R.layout.layout_moment_post_emoji, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentPostEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names emojiButton.
      id = R.id.emojiButton;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.layoutEmojiKeyboard;
      EmojiPickerView layoutEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmojiKeyboard == null) {
        break missingId;
      }

      return new LayoutMomentPostEmojiBinding(rootView, emojiButton, layoutEmojiKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
