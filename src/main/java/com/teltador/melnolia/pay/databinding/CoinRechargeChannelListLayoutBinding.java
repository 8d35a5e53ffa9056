/*
 * Binds the coin_recharge_channel_list_layout views into a given parent that serves as the root,
 * exposing two PayChannelItemLayout slots and a JBTextView, tvNoPayChannel. inflate attaches the
 * layout to parent, then binds against parent. bind checks layoutPayChannel0, layoutPayChannel1
 * and tvNoPayChannel in that order and throws on the first one absent.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;
import com.teltador.melnolia.pay.coinspurchase.widget.PayChannelItemLayout;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeChannelListLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PayChannelItemLayout layoutPayChannel0;

  @NonNull
  public final PayChannelItemLayout layoutPayChannel1;

  @NonNull
  public final JBTextView tvNoPayChannel;

  public CoinRechargeChannelListLayoutBinding(@NonNull View rootView,
      @NonNull PayChannelItemLayout layoutPayChannel0,
      @NonNull PayChannelItemLayout layoutPayChannel1, @NonNull JBTextView tvNoPayChannel) {
    this.rootView = rootView;
    this.layoutPayChannel0 = layoutPayChannel0;
    this.layoutPayChannel1 = layoutPayChannel1;
    this.tvNoPayChannel = tvNoPayChannel;
  }

  @NonNull
  public static CoinRechargeChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with message "parent" before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.coin_recharge_channel_list_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CoinRechargeChannelListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.layoutPayChannel0;
      // The cast expects a PayChannelItemLayout at this id; another view type gives
      // ClassCastException instead of the missing-view error.
      PayChannelItemLayout layoutPayChannel0 = (PayChannelItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPayChannel0 == null) {
        break missingId;
      }

      id = R.id.layoutPayChannel1;
      // Both channel slots are required, so a layout with only layoutPayChannel0 fails here and
      // the error names layoutPayChannel1.
      PayChannelItemLayout layoutPayChannel1 = (PayChannelItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPayChannel1 == null) {
        break missingId;
      }

      id = R.id.tvNoPayChannel;
      JBTextView tvNoPayChannel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoPayChannel == null) {
        break missingId;
      }

      return new CoinRechargeChannelListLayoutBinding(rootView, layoutPayChannel0,
          layoutPayChannel1, tvNoPayChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null is dereferenced, so
    // callers handling an absent view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
