/*
 * Wraps the close icon, title and open action text of the float permission notice layout in typed
 * fields. inflate adds the layout's views into the given parent and binds that parent, so rootView
 * is the parent itself. bind resolves the three IDs in order and throws with the resource name of
 * the first one that is missing.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutFloatPermissionNoticeBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView closeIcon;

  @NonNull
  public final JBTextView openNoticeText;

  @NonNull
  public final JBTextView titleText;

  /**
   * titleText and openNoticeText are both JBTextView and are passed positionally. Here the title
   * comes before the open notice, unlike the field order, so a swapped call would compile but
   * mislabel the two views.
   */
  public LayoutFloatPermissionNoticeBinding(@NonNull View rootView,
      @NonNull JBImageView closeIcon, @NonNull JBTextView titleText,
      @NonNull JBTextView openNoticeText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.openNoticeText = openNoticeText;
  }

  @NonNull
  public static LayoutFloatPermissionNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches directly to parent; bind then searches the parent, including any children it
    // already had.
    inflater.inflate(R.layout.layout_float_permission_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFloatPermissionNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCloseNotice;
      JBImageView closeIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      // Found only once ivCloseNotice has resolved; a missing close icon stops the lookups before
      // this one.
      JBTextView titleText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvOpenNotice;
      JBTextView openNoticeText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (openNoticeText == null) {
        break missingId;
      }

      return new LayoutFloatPermissionNoticeBinding(rootView, closeIcon, titleText, openNoticeText);
    }
    // Example: with ivCloseNotice and tvNoticeTitle present but tvOpenNotice absent, id is
    // R.id.tvOpenNotice and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
