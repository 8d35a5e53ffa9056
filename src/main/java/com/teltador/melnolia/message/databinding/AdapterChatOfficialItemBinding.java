/*
 * Wraps the adapter_chat_official_item layout, a ConstraintLayout holding a CardView, a
 * RoundedImageView, a JBImageView and four JBTextViews, in a binding of final typed fields.
 * inflate creates the row without attaching it and delegates to bind; bind resolves seven child
 * ids in order and returns the binding only when all are found, else throws naming the first
 * missing id.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterChatOfficialItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final JBTextView contentText;

  @NonNull
  public final JBTextView seeText;

  @NonNull
  public final JBImageView tipImage;

  @NonNull
  public final JBTextView timeText;

  @NonNull
  public final JBTextView titleText;

  /**
   * Arguments follow the lookup order in bind, with tipImage before the text views, not the field
   * declaration order.
   */
  public AdapterChatOfficialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RoundedImageView avatarImage,
      @NonNull JBImageView tipImage, @NonNull JBTextView contentText, @NonNull JBTextView seeText,
      @NonNull JBTextView timeText, @NonNull JBTextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.avatarImage = avatarImage;
    this.tipImage = tipImage;
    this.contentText = contentText;
    this.seeText = seeText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatOfficialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the row while parent still supplies its layout
    // params; attaching, if asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_chat_official_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatOfficialItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // A break leaves id set to the lookup that failed; e.g. with no tvSee in the layout, id is
    // R.id.tvSee and the tvTime and tvTitle lookups are skipped.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivTip;
      JBImageView tipImage = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      JBTextView contentText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvSee;
      JBTextView seeText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (seeText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      JBTextView timeText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView titleText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new AdapterChatOfficialItemBinding((ConstraintLayout) rootView, cardView, avatarImage,
          tipImage, contentText, seeText, timeText, titleText);
    }
    // Converts the failed id into its resource name, of the form package:id/tvSee, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
