/*
 * Binds the six views of the moment comment input layout: a text field, an emoji toggle, an
 * EmojiPickerView, a send label and two plain views. inflate places the layout's views directly
 * inside the given parent and binds against that parent, which getRoot then returns. bind checks
 * each id in turn and throws NullPointerException naming the first one absent.
 */
package com.teltador.melnolia.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.appbase.biz.im.emoji.EmojiPickerView;
import com.teltador.melnolia.moment.R;

public final class LayoutMomentCommentInputBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final EmojiPickerView layoutEmojiKeyboard;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vFilling;

  @NonNull
  public final View vKeyboardOutside;

  private LayoutMomentCommentInputBinding(@NonNull View rootView, @NonNull EditText etInput, @NonNull ImageView ivEmoji, @NonNull EmojiPickerView layoutEmojiKeyboard, @NonNull TextView tvSend, @NonNull View vFilling, @NonNull View vKeyboardOutside) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivEmoji = ivEmoji;
    this.layoutEmojiKeyboard = layoutEmojiKeyboard;
    this.tvSend = tvSend;
    this.vFilling = vFilling;
    this.vKeyboardOutside = vKeyboardOutside;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentCommentInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so parent becomes this binding's root.
    inflater.inflate(R.layout.layout_moment_comment_input, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentCommentInputBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the lookup that failed, and the lookups after it never run, so
    // only one missing view is reported per call.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.layoutEmojiKeyboard;
      // The found view is cast to EmojiPickerView at this assignment, so a view with this id but
      // of another class fails with ClassCastException rather than the missing-view error.
      EmojiPickerView layoutEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmojiKeyboard == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.vFilling;
      View vFilling = ViewBindings.findChildViewById(rootView, id);
      if (vFilling == null) {
        break missingId;
      }

      id = R.id.vKeyboardOutside;
      View vKeyboardOutside = ViewBindings.findChildViewById(rootView, id);
      if (vKeyboardOutside == null) {
        break missingId;
      }

      return new LayoutMomentCommentInputBinding(rootView, etInput, ivEmoji, layoutEmojiKeyboard, tvSend, vFilling, vKeyboardOutside);
    }
    // id here always names a view the layout lacks, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
