/*
 * Binds the coin_recharge_channel_item_view views into a caller-supplied parent, which then serves
 * as the binding's root. Four children are required: a background image, an icon, a name text and
 * a tag text. bind resolves them in that order and throws on the first one absent.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeChannelItemViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivBackground;

  @NonNull
  public final JBImageView ivIcon;

  @NonNull
  public final JBTextView tvName;

  @NonNull
  public final JBTextView tvTag;

  public CoinRechargeChannelItemViewBinding(@NonNull View rootView,
      @NonNull JBImageView ivBackground, @NonNull JBImageView ivIcon, @NonNull JBTextView tvName,
      @NonNull JBTextView tvTag) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @NonNull
  public static CoinRechargeChannelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This inflate has no attachToParent flag and no detached form, so a non-null parent is
    // checked first, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.coin_recharge_channel_item_view, parent);
    // bind searches parent, so the returned binding's rootView is parent itself.
    return bind(parent);
  }

  @NonNull
  public static CoinRechargeChannelItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // R.id.iv_bg fills the ivBackground field; the other ids match their field names.
      id = R.id.iv_bg;
      JBImageView ivBackground = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      JBImageView ivIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView tvName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      JBTextView tvTag = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which is also the constructor's parameter order.
      return new CoinRechargeChannelItemViewBinding(rootView, ivBackground, ivIcon, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
