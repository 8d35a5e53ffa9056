/*
 * Binds a merge-style layout pairing a JBImageView icon with a JBTextView label, both found under
 * a parent view. inflate attaches the inflated children to that parent and binds the parent, so
 * rootView is the caller's container. bind resolves R.id.ivIcon before R.id.tvLabel and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class RewardIconLabelLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivIcon;

  @NonNull
  public final JBTextView label;

  public RewardIconLabelLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivIcon,
      @NonNull JBTextView label) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.label = label;
  }

  @CheckResult
  @NonNull
  public static RewardIconLabelLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Order decides the error: when both views are missing, only ivIcon is named, because
            // the break skips the tvLabel lookup.
            id = R.id.ivIcon;
            JBImageView ivIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            JBTextView label = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new RewardIconLabelLayoutBinding(rootView, ivIcon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static RewardIconLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the children to it, so the views
    // become children of parent and bind(parent) finds them.
    inflater.inflate(R.layout.reward_icon_label_layout, parent);
    return bind(parent);
  }
}
