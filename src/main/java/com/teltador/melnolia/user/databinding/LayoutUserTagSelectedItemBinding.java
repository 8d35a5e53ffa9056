/*
 * Binds a merge-style item layout made of a delete icon and a text label. inflate puts the
 * layout's views into the caller's parent and binds that parent, and bind looks up R.id.ivDelete,
 * then R.id.tvLabel, throwing a NullPointerException that names the first one not found.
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

public final class LayoutUserTagSelectedItemBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView deleteIcon;

  @NonNull
  public final JBTextView label;

  public LayoutUserTagSelectedItemBinding(@NonNull View rootView,
      @NonNull JBImageView deleteIcon, @NonNull JBTextView label) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.label = label;
  }

  @CheckResult
  @NonNull
  public static LayoutUserTagSelectedItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.ivDelete;
            JBImageView deleteIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            // If ivDelete is missing, the method breaks before this point, so tvLabel is never
            // looked up and only ivDelete is reported.
            id = R.id.tvLabel;
            JBTextView label = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new LayoutUserTagSelectedItemBinding(rootView, deleteIcon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static LayoutUserTagSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation alone does not stop a null; with a null root the
    // inflater would not attach anything, and bind(parent) would have no container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_user_tag_selected_item, parent);
    return bind(parent);
  }
}
