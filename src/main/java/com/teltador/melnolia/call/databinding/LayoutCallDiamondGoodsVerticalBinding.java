/*
 * Binds layout_call_diamond_goods_vertical into an existing container. inflate puts the layout's
 * views inside parent and binds against parent, so rootView is the caller's view. bind finds two
 * CallDiamondGoodsItemLayout entries and a LinearLayout in a fixed order, and throws with the
 * first missing id's resource name. Field for field it mirrors the horizontal goods binding; only
 * the inflated resource differs.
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

public final class LayoutCallDiamondGoodsVerticalBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CallDiamondGoodsItemLayout layoutGoods1;

  @NonNull
  public final CallDiamondGoodsItemLayout layoutGoods2;

  @NonNull
  public final LinearLayout layoutMore;

  public LayoutCallDiamondGoodsVerticalBinding(@NonNull View rootView,
      @NonNull CallDiamondGoodsItemLayout layoutGoods1,
      @NonNull CallDiamondGoodsItemLayout layoutGoods2, @NonNull LinearLayout layoutMore) {
    this.rootView = rootView;
    this.layoutGoods1 = layoutGoods1;
    this.layoutGoods2 = layoutGoods2;
    this.layoutMore = layoutMore;
  }

  @NonNull
  public static LayoutCallDiamondGoodsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused first, since the views must end up inside parent for the lookups to
    // reach them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this overload attach the inflated views to it.
    inflater.inflate(R.layout.layout_call_diamond_goods_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCallDiamondGoodsVerticalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if layoutGoods1 is missing, the block exits at once with id equal to
    // R.id.layoutGoods1, and the two later lookups are skipped.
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

      // The two goods items have the same type; their ids alone decide which field each one fills.
      return new LayoutCallDiamondGoodsVerticalBinding(rootView, layoutGoods1, layoutGoods2,
          layoutMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
