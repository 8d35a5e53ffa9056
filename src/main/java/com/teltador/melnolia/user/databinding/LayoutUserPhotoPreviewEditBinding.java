/*
 * Holds the two text views of a merge-style layout, a delete button and an update-avatar button,
 * found under a parent view. inflate attaches the layout's children to the caller's parent and
 * binds that parent, so rootView is the parent itself. bind checks the ids in a fixed order and
 * stops at the first one that is missing.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserPhotoPreviewEditBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvBtnDelete;

  /**
   * Bound from R.id.tvBtnUpdateAvatar, not from an id that matches this field name.
   */
  @NonNull
  public final TextView updateAvatarButton;

  public LayoutUserPhotoPreviewEditBinding(@NonNull View rootView,
      @NonNull TextView tvBtnDelete, @NonNull TextView updateAvatarButton) {
    this.rootView = rootView;
    this.tvBtnDelete = tvBtnDelete;
    this.updateAvatarButton = updateAvatarButton;
  }

  @CheckResult
  @NonNull
  public static LayoutUserPhotoPreviewEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.tvBtnDelete;
            TextView tvBtnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBtnDelete == null) {
                break missingId;
            }

            // Reached only if tvBtnDelete was found; if this lookup fails, id now holds
            // R.id.tvBtnUpdateAvatar, so the exception names that resource and not the delete
            // button.
            id = R.id.tvBtnUpdateAvatar;
            TextView updateAvatarButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updateAvatarButton == null) {
                break missingId;
            }

            return new LayoutUserPhotoPreviewEditBinding(rootView, tvBtnDelete,
                    updateAvatarButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static LayoutUserPhotoPreviewEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_user_photo_preview_edit, parent);
    return bind(parent);
  }
}
