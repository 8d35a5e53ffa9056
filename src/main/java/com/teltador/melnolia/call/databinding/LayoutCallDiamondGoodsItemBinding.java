/*
 * Binds layout_call_diamond_goods_item into a given container. inflate appends the layout's views
 * to parent and binds against parent, so rootView is the caller's container. bind looks up a
 * LinearLayout and two text views in a fixed order. It returns a binding only when all three
 * exist; otherwise it throws with the resource name of the first missing id.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.widget.IntimacyTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallDiamondGoodsItemBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final IntimacyTextView tvNum;

  @NonNull
  public final JBTextView tvPrice;

  public LayoutCallDiamondGoodsItemBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutPrice, @NonNull IntimacyTextView tvNum,
      @NonNull JBTextView tvPrice) {
    this.rootView = rootView;
    this.layoutPrice = layoutPrice;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static LayoutCallDiamondGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because the following inflate would not attach anything and
    // bind(parent) could not work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the lookups that follow search parent, not the
    // returned view.
    inflater.inflate(R.layout.layout_call_diamond_goods_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCallDiamondGoodsItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if layoutPrice is found but tvNum is not, id holds R.id.tvNum when the block exits,
    // and tvPrice is never looked up.
    missingId: {
      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tvNum;
      IntimacyTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      JBTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new LayoutCallDiamondGoodsItemBinding(rootView, layoutPrice, tvNum, tvPrice);
    }
    // Converts the integer id to its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
