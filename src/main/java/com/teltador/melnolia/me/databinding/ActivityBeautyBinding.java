/*
 * Binds the activity_beauty layout, exposing a FaceUnityView and an NERtcVideoView under a
 * ConstraintLayout root; inflate hands the new tree to bind, which looks up both views by ID and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.melnolia.faceunity.nama.ui.FaceUnityView;
import com.teltador.melnolia.me.R;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

import androidx.viewbinding.ViewBindings;

public final class ActivityBeautyBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FaceUnityView faceUnityView;

  @NonNull
  public final NERtcVideoView viewLocalUser;

  /**
   * bind calls this only once both lookups are non-null; the constructor itself does no checking.
   */
  public ActivityBeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FaceUnityView faceUnityView, @NonNull NERtcVideoView viewLocalUser) {
    this.rootView = rootView;
    this.faceUnityView = faceUnityView;
    this.viewLocalUser = viewLocalUser;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beauty, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.faceUnityView;
      FaceUnityView faceUnityView = (FaceUnityView) ViewBindings.findChildViewById(rootView, id);
      if (faceUnityView == null) {
        break missingId;
      }

      id = R.id.viewLocalUser;
      // If faceUnityView was found but this lookup fails, id already holds R.id.viewLocalUser, so
      // the error names viewLocalUser.
      NERtcVideoView viewLocalUser = (NERtcVideoView) ViewBindings.findChildViewById(rootView, id);
      if (viewLocalUser == null) {
        break missingId;
      }

      return new ActivityBeautyBinding((ConstraintLayout) rootView, faceUnityView, viewLocalUser);
    }
    // getResourceName gives the full resource name for the exception text, such as one ending in
    // id/faceUnityView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
