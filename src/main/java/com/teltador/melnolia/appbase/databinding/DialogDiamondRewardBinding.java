/*
 * Binds the dialog_diamond_reward layout, a ConstraintLayout root with a title, a count label and
 * a button, to typed fields. inflate builds the layout and passes its root to bind. bind looks up
 * the three ids in order and throws an exception naming the first one absent.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDiamondRewardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBTextView tvButton;

  @NonNull
  public final JBTextView tvDiamondNum;

  @NonNull
  public final JBTextView tvTitle;

  public DialogDiamondRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBTextView tvButton,
      @NonNull JBTextView tvDiamondNum, @NonNull JBTextView tvTitle) {
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.tvDiamondNum = tvDiamondNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiamondRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_diamond_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiamondRewardBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw; id keeps the failing id, so for example a missing
    // tvDiamondNum is reported after tvButton was found.
    missingId: {
      id = R.id.tvButton;
      JBTextView tvButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvDiamondNum;
      JBTextView tvDiamondNum = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a non-ConstraintLayout root then
      // throws ClassCastException.
      return new DialogDiamondRewardBinding((ConstraintLayout) rootView, tvButton,
          tvDiamondNum, tvTitle);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
