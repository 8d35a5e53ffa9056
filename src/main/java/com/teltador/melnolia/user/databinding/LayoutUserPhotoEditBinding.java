/*
 * Binds a merge-style layout with one required JBRecyclerView, found by R.id.mRv under a parent
 * view. inflate adds the layout's children straight into the caller's parent and then binds that
 * same parent, so rootView is the parent passed in and not a new view. bind throws a
 * NullPointerException naming the id when the child is absent.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserPhotoEditBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBRecyclerView mRv;

  public LayoutUserPhotoEditBinding(@NonNull View rootView,
      @NonNull JBRecyclerView mRv) {
    this.rootView = rootView;
    this.mRv = mRv;
  }

  @CheckResult
  @NonNull
  public static LayoutUserPhotoEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.mRv;
            JBRecyclerView mRv = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRv == null) {
                break missingId;
            }

            return new LayoutUserPhotoEditBinding(rootView, mRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static LayoutUserPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflated children are attached to parent, which
    // is why parent, not a returned view, is bound next.
    inflater.inflate(R.layout.layout_user_photo_edit, parent);
    return bind(parent);
  }
}
