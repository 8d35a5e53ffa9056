/*
 * Binds layout_call_diamond_goods_horizontal into a caller's container. inflate adds the layout's
 * views to parent and binds against parent, so rootView is that container. bind collects two
 * CallDiamondGoodsItemLayout children and a LinearLayout in a fixed order, and throws with the
 * resource name of the first one absent. Its fields match LayoutCallDiamondGoodsVerticalBinding
 * one for one; only the layout resource differs.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltador.melnolia.call.R;
import com.teltador.melnolia.call.widget.CallDiamondGoodsItemLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallDiamondGoodsHorizontalBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CallDiamondGoodsItemLayout layoutGoods1;

  @NonNull
  public final CallDiamondGoodsItemLayout layoutGoods2;

  @NonNull
  public final LinearLayout layoutMore;

  public LayoutCallDiamondGoodsHorizontalBinding(@NonNull View rootView,
      @NonNull CallDiamondGoodsItemLayout layoutGoods1,
      @NonNull CallDiamondGoodsItemLayout layoutGoods2, @NonNull LinearLayout layoutMore) {
    this.rootView = rootView;
    this.layoutGoods1 = layoutGoods1;
    this.layoutGoods2 = layoutGoods2;
    this.layoutMore = layoutMore;
  }

  @NonNull
  public static LayoutCallDiamondGoodsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since bind(parent) can only find the views if
    // they land inside parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a parent is given, the views are attached to it; the return value is not needed.
    inflater.inflate(R.layout.layout_call_diamond_goods_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCallDiamondGoodsHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if both goods items are present but layoutMore is absent, id ends as
    // R.id.layoutMore and the exception names that view.
    missingId: {
      id = R.id.layoutGoods1;
      CallDiamondGoodsItemLayout layoutGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods1 == null) {
        break missingId;
      }

      id = R.id.layoutGoods2;
      CallDiamondGoodsItemLayout layoutGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods2 == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      // layoutGoods1 and layoutGoods2 share a type, so only their ids decide which field each one
      // fills.
      return new LayoutCallDiamondGoodsHorizontalBinding(rootView, layoutGoods1, layoutGoods2,
          layoutMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
