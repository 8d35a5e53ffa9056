/*
 * Binds the coin_recharge_confirm_button_layout views into a supplied parent that becomes the
 * root: an agreement CheckBox, a plain View named cbAgreementRange, a confirm text and a
 * purchase-agreement text. inflate attaches to parent and binds against it. bind looks up the four
 * in declaration order and throws for the first absent id.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeConfirmButtonLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final View cbAgreementRange;

  @NonNull
  public final JBTextView tvButtonConfirm;

  @NonNull
  public final JBTextView tvPurchaseAgreement;

  public CoinRechargeConfirmButtonLayoutBinding(@NonNull View rootView,
      @NonNull CheckBox cbAgreement, @NonNull View cbAgreementRange,
      @NonNull JBTextView tvButtonConfirm, @NonNull JBTextView tvPurchaseAgreement) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.cbAgreementRange = cbAgreementRange;
    this.tvButtonConfirm = tvButtonConfirm;
    this.tvPurchaseAgreement = tvPurchaseAgreement;
  }

  @NonNull
  public static CoinRechargeConfirmButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because this call attaches, a second inflate into the same parent adds a second copy of the
    // views.
    inflater.inflate(R.layout.coin_recharge_confirm_button_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CoinRechargeConfirmButtonLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.cbAgreement;
      // A CheckBox is required here; a different widget at this id throws ClassCastException
      // instead of the missing-view error.
      CheckBox cbAgreement = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cbAgreementRange;
      // There is no cast, so cbAgreementRange may be any View and only its absence can fail this
      // step.
      View cbAgreementRange = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreementRange == null) {
        break missingId;
      }

      id = R.id.tvButtonConfirm;
      JBTextView tvButtonConfirm = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButtonConfirm == null) {
        break missingId;
      }

      id = R.id.tvPurchaseAgreement;
      JBTextView tvPurchaseAgreement = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAgreement == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point, so every field of the new binding is
      // non-null as annotated.
      return new CoinRechargeConfirmButtonLayoutBinding(rootView, cbAgreement, cbAgreementRange,
          tvButtonConfirm, tvPurchaseAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
