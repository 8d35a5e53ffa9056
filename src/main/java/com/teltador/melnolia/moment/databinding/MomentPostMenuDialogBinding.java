/*
 * Binds the moment post menu: a LinearLayout root holding a cancel button and two option buttons,
 * all TextViews. Unlike the other bindings here, inflate creates a standalone root: it inflates
 * without attaching, adds the root to parent itself only if asked, then binds that root.
 */
package com.teltador.melnolia.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.moment.R;

public final class MomentPostMenuDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOptionOne;

  @NonNull
  public final TextView btnOptionTwo;

  private MomentPostMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnOptionOne, @NonNull TextView btnOptionTwo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOptionOne = btnOptionOne;
    this.btnOptionTwo = btnOptionTwo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPostMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can build the root's layout params
    // from it; attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.moment_post_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPostMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOptionOne;
      TextView btnOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionOne == null) {
        break missingId;
      }

      id = R.id.btnOptionTwo;
      TextView btnOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all three buttons were already found.
      return new MomentPostMenuDialogBinding((LinearLayout) rootView, btnCancel, btnOptionOne, btnOptionTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
