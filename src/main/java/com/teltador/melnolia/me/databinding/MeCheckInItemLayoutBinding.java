/*
 * Holds direct references to the four named views of the check-in item layout, so callers can
 * reach them without repeated lookups. bind looks the views up in a fixed order and either returns
 * a filled instance or throws, naming the first id it could not find. inflate adds the layout's
 * views to a given parent and then binds against that parent, so rootView is the parent itself.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

public final class MeCheckInItemLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final JBTextView tvNum;

  @NonNull
  public final JBTextView tvStatus;

  public MeCheckInItemLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivIcon,
      @NonNull ConstraintLayout layoutContent, @NonNull JBTextView tvNum,
      @NonNull JBTextView tvStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutContent = layoutContent;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static MeCheckInItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the id
    // currently being tried, so after a break it names the missing view. For example, if ivIcon is
    // found but layoutContent is not, the later checks never run and the message names
    // layoutContent.
    missingId: {
      id = R.id.ivIcon;
      JBImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvNum;
      JBTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      JBTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new MeCheckInItemLayoutBinding(rootView, ivIcon, layoutContent, tvNum, tvStatus);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MeCheckInItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check enforces the @NonNull contract at runtime and fails with the message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views straight
    // to parent. That is why bind must search parent and not a separately returned view.
    inflater.inflate(R.layout.me_check_in_item_layout, parent);
    return bind(parent);
  }
}
