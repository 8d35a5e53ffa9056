/*
 * Binds the dialog_real_person_picture_select layout, a ConstraintLayout root with a close icon, a
 * content container and a select button, to typed fields. inflate builds the layout and passes its
 * root to bind. bind resolves the three child ids in order and throws an exception naming the
 * first one that is absent.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRealPersonPictureSelectBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final JBTextView tvButtonPictureSelect;

  public DialogRealPersonPictureSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView ivClose, @NonNull LinearLayout layoutContent,
      @NonNull JBTextView tvButtonPictureSelect) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.tvButtonPictureSelect = tvButtonPictureSelect;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealPersonPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach is a separate addView call that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_real_person_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealPersonPictureSelectBinding bind(@NonNull View rootView) {
    int id;
    // ivClose, layoutContent and tvButtonPictureSelect are looked up in that order; a miss skips
    // the constructor and reaches the throw below.
    missingId: {
      id = R.id.ivClose;
      JBImageView ivClose = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvButtonPictureSelect;
      JBTextView tvButtonPictureSelect = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButtonPictureSelect == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException at this point.
      return new DialogRealPersonPictureSelectBinding((ConstraintLayout) rootView, ivClose,
          layoutContent, tvButtonPictureSelect);
    }
    // Example: a root without layoutContent arrives here with id equal to R.id.layoutContent,
    // which the message reports by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
