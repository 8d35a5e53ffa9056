/*
 * Binds the dashboard_adapter layout: a ConstraintLayout root with a RoundedImageView, a
 * LinearLayout and three JBTextView children. inflate creates the tree detached, optionally adds
 * it to parent, and passes it to bind. bind resolves the five children in a fixed order and
 * returns a populated binding, or throws naming the first child ID it could not find. The fields
 * are final, so one instance always refers to one inflated tree.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.me.R;

public final class DashboardAdapterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final JBTextView tvName;

  @NonNull
  public final JBTextView tvRank;

  @NonNull
  public final JBTextView tvUid;

  public DashboardAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout layoutUserInfo,
      @NonNull JBTextView tvName, @NonNull JBTextView tvRank, @NonNull JBTextView tvUid) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutUserInfo = layoutUserInfo;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvUid = tvUid;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent, when given, only provides layout parameters;
    // addView attaches afterwards, which requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutUserInfo;
      // layoutUserInfo is bound as a LinearLayout, yet tvName, tvRank and tvUid are searched from
      // rootView, so they resolve whether or not they sit inside it.
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      JBTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUid;
      JBTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // The binding keeps rootView cast to ConstraintLayout; a layout whose root is another type
      // fails this cast only after all five children were found.
      return new DashboardAdapterBinding((ConstraintLayout) rootView, ivAvatar, layoutUserInfo,
          tvName, tvRank, tvUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
