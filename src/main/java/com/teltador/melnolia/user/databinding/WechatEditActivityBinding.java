/*
 * Keeps typed references to the ten required views of the wechat_edit_activity layout under a
 * ConstraintLayout root: an EditText, image views, two containers and three text views. inflate
 * builds the layout and gives its root to bind, which looks up every child by id in a fixed order.
 * bind returns a binding only when all ten are found; at the first one missing it throws a
 * NullPointerException naming that id. The fields are final and set only by the constructor, so
 * one binding always refers to the same views.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.user.R;

public final class WechatEditActivityBinding {
  /**
   * Layout root; the cast in bind requires the layout's top view to be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final EditText etWechatId;

  public final JBImageView ivDel;

  /**
   * ivDemo and ivScreenshot share the type RoundedImageView, so only their ids tell them apart in
   * bind.
   */
  public final RoundedImageView ivDemo;

  public final JBImageView ivIconAdd;

  public final RoundedImageView ivScreenshot;

  public final LinearLayout layoutAdd;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView.
   */
  public final ConstraintLayout layoutScreenshot;

  public final JBTextView tvButton;

  public final JBTextView tvTips;

  public final JBTextView tvWarn;

  /**
   * Stores the views as given without checks; bind is the path that guarantees none is null.
   */
  public WechatEditActivityBinding(ConstraintLayout rootView,
      EditText etWechatId, JBImageView ivDel, RoundedImageView ivDemo,
      JBImageView ivIconAdd, RoundedImageView ivScreenshot,
      LinearLayout layoutAdd, ConstraintLayout layoutScreenshot,
      JBTextView tvButton, JBTextView tvTips, JBTextView tvWarn) {
    this.rootView = rootView;
    this.etWechatId = etWechatId;
    this.ivDel = ivDel;
    this.ivDemo = ivDemo;
    this.ivIconAdd = ivIconAdd;
    this.ivScreenshot = ivScreenshot;
    this.layoutAdd = layoutAdd;
    this.layoutScreenshot = layoutScreenshot;
    this.tvButton = tvButton;
    this.tvTips = tvTips;
    this.tvWarn = tvWarn;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WechatEditActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent; a
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.wechat_edit_activity, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating; with attachToParent true and a null parent this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are ten lookups, from etWechatId to tvWarn. If only tvWarn is absent, nine lookups
   * succeed and the tenth leaves the block with id set to R.id.tvWarn; if ivDel and tvTips are
   * both absent, the second lookup leaves first, so the message names ivDel.
   */
  public static WechatEditActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.etWechatId;
      EditText etWechatId = ViewBindings.findChildViewById(rootView, id);
      if (etWechatId == null) {
        break missingId;
      }

      id = R.id.ivDel;
      JBImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivDemo;
      RoundedImageView ivDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo == null) {
        break missingId;
      }

      id = R.id.ivIconAdd;
      JBImageView ivIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAdd == null) {
        break missingId;
      }

      id = R.id.ivScreenshot;
      RoundedImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.layoutAdd;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layoutScreenshot;
      ConstraintLayout layoutScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenshot == null) {
        break missingId;
      }

      id = R.id.tvButton;
      JBTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvTips;
      JBTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      JBTextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the ConstraintLayout cast runs here, so a root
      // of another type fails with ClassCastException at this point.
      return new WechatEditActivityBinding((ConstraintLayout) rootView, etWechatId, ivDel, ivDemo,
          ivIconAdd, ivScreenshot, layoutAdd, layoutScreenshot, tvButton, tvTips, tvWarn);
    }
    // Reached only by a break; the id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
