/*
 * Holds typed references to the LinearLayout root of the user_info_examine_activity layout and
 * nineteen of its children, found by id. Callers either inflate, which creates the tree and then
 * binds it, or bind a tree they already have. bind fills one local per id in declaration order and
 * calls the constructor only at the end, so no half-built holder is returned; any missing id
 * aborts the whole bind with a NullPointerException naming that id.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;

/**
 * Every field is public and final; callers read views straight from the fields, and getRoot
 * returns the same object as rootView.
 */
public final class UserInfoExamineActivityBinding {
  public final LinearLayout rootView;

  public final TextView tvProgress;

  public final TextView tvUserInfo;

  public final TextView tvOldContent;

  public final ImageView ivOldImage;

  public final TextView tvNewContent;

  public final ImageView ivNewImage;

  public final TextView tvAudio;

  public final TextView tvPass;

  /**
   * The reject-code views run 1 to 8 and then 13, each under its own id; there are no entries 9 to
   * 12.
   */
  public final TextView tvRejectCode1;

  public final TextView tvRejectCode2;

  public final TextView tvRejectCode3;

  public final TextView tvRejectCode4;

  public final TextView tvRejectCode5;

  public final TextView tvRejectCode6;

  public final TextView tvRejectCode7;

  public final TextView tvRejectCode8;

  public final TextView tvRejectCode13;

  /**
   * etReason is the one editable child; the rest are TextView or ImageView.
   */
  public final EditText etReason;

  public final TextView tvRejectWithReason;

  /**
   * Arguments are stored without checks, so only a holder made by bind is sure to have no null
   * views.
   */
  public UserInfoExamineActivityBinding(LinearLayout rootView, TextView tvProgress, TextView tvUserInfo, TextView tvOldContent, ImageView ivOldImage, TextView tvNewContent, ImageView ivNewImage, TextView tvAudio, TextView tvPass, TextView tvRejectCode1, TextView tvRejectCode2, TextView tvRejectCode3, TextView tvRejectCode4, TextView tvRejectCode5, TextView tvRejectCode6, TextView tvRejectCode7, TextView tvRejectCode8, TextView tvRejectCode13, EditText etReason, TextView tvRejectWithReason) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.tvUserInfo = tvUserInfo;
    this.tvOldContent = tvOldContent;
    this.ivOldImage = ivOldImage;
    this.tvNewContent = tvNewContent;
    this.ivNewImage = ivNewImage;
    this.tvAudio = tvAudio;
    this.tvPass = tvPass;
    this.tvRejectCode1 = tvRejectCode1;
    this.tvRejectCode2 = tvRejectCode2;
    this.tvRejectCode3 = tvRejectCode3;
    this.tvRejectCode4 = tvRejectCode4;
    this.tvRejectCode5 = tvRejectCode5;
    this.tvRejectCode6 = tvRejectCode6;
    this.tvRejectCode7 = tvRejectCode7;
    this.tvRejectCode8 = tvRejectCode8;
    this.tvRejectCode13 = tvRejectCode13;
    this.etReason = etReason;
    this.tvRejectWithReason = tvRejectWithReason;
  }

  public static UserInfoExamineActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets parent's layout params;
    // when attachToParent is true, addView attaches it and parent must then be non-null.
    View root = inflater.inflate(R.layout.user_info_examine_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserInfoExamineActivityBinding bind(View rootView) {
    // Each lookup first writes its id here, which is how the code after the labeled block knows
    // which view was missing.
    int id;
    missingId: {
      id = R.id.tvProgress;
      // The generic return type is checked by a cast at this assignment, so a view under this id
      // that is not a TextView throws ClassCastException, not the missing-id exception.
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvOldContent;
      TextView tvOldContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOldContent == null) {
        break missingId;
      }

      id = R.id.ivOldImage;
      ImageView ivOldImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOldImage == null) {
        break missingId;
      }

      id = R.id.tvNewContent;
      TextView tvNewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContent == null) {
        break missingId;
      }

      id = R.id.ivNewImage;
      ImageView ivNewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewImage == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvRejectCode1;
      TextView tvRejectCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectCode1 == null) {
        break missingId;
      }

      id = R.id.tvRejectCode2;
      TextView tvRejectCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectCode2 == null) {
        break missingId;
      }

      id = R.id.tvRejectCode3;
      TextView tvRejectCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectCode3 == null) {
        break missingId;
      }

      id = R.id.tvRejectCode4;
      TextView tvRejectCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectCode4 == null) {
        break missingId;
      }

      id = R.id.tvRejectCode5;
      TextView tvRejectCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectCode5 == null) {
        break missingId;
      }

      id = R.id.tvRejectCode6;
      TextView tvRejectCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectCode6 == null) {
        break missingId;
      }

      id = R.id.tvRejectCode7;
      TextView tvRejectCode7 = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectCode7 == null) {
        break missingId;
      }

      id = R.id.tvRejectCode8;
      TextView tvRejectCode8 = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectCode8 == null) {
        break missingId;
      }

      // Example: with all earlier views present and tvRejectCode13 absent, id equals
      // R.id.tvRejectCode13 at the break, and etReason and tvRejectWithReason are not searched.
      id = R.id.tvRejectCode13;
      TextView tvRejectCode13 = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectCode13 == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tvRejectWithReason;
      TextView tvRejectWithReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectWithReason == null) {
        break missingId;
      }

      // Cast after all nineteen lookups; a root of another type throws ClassCastException only at
      // this point.
      return new UserInfoExamineActivityBinding((LinearLayout) rootView, tvProgress, tvUserInfo, tvOldContent, ivOldImage, tvNewContent, ivNewImage, tvAudio, tvPass, tvRejectCode1, tvRejectCode2, tvRejectCode3, tvRejectCode4, tvRejectCode5, tvRejectCode6, tvRejectCode7, tvRejectCode8, tvRejectCode13, etReason, tvRejectWithReason);
    }
    // Only a break reaches this; getResourceName gives the id's full package:type/entry name,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
