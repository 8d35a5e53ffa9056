/*
 * Binds the two counters of the property section, coins and points, each with an icon, a label, a
 * value text and a ConstraintLayout around them. bind resolves all eight views in a fixed order,
 * icons first, then containers, then texts, and throws naming the first id that is missing.
 * inflate merges the layout into the given parent and binds there. The lookup order and the
 * constructor's parameter order match, and several parameters share a type, so reordering one
 * without the other swaps views without any compile error.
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

public final class MePropertyLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivCoinIcon;

  @NonNull
  public final JBImageView ivIconPoints;

  @NonNull
  public final ConstraintLayout layoutCoins;

  @NonNull
  public final ConstraintLayout layoutPoints;

  @NonNull
  public final JBTextView tvCoinLabel;

  @NonNull
  public final JBTextView tvCoins;

  @NonNull
  public final JBTextView tvPoints;

  @NonNull
  public final JBTextView tvPointsLabel;

  /**
   * The four JBTextView parameters sit next to each other, so a swapped argument would still
   * compile while showing coins and points text in the wrong views.
   */
  public MePropertyLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivCoinIcon,
      @NonNull JBImageView ivIconPoints, @NonNull ConstraintLayout layoutCoins,
      @NonNull ConstraintLayout layoutPoints, @NonNull JBTextView tvCoinLabel,
      @NonNull JBTextView tvCoins, @NonNull JBTextView tvPoints,
      @NonNull JBTextView tvPointsLabel) {
    this.rootView = rootView;
    this.ivCoinIcon = ivCoinIcon;
    this.ivIconPoints = ivIconPoints;
    this.layoutCoins = layoutCoins;
    this.layoutPoints = layoutPoints;
    this.tvCoinLabel = tvCoinLabel;
    this.tvCoins = tvCoins;
    this.tvPoints = tvPoints;
    this.tvPointsLabel = tvPointsLabel;
  }

  @NonNull
  public static MePropertyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight checks breaks to the same exit with id set to the view being searched. If,
    // for example, tvCoins is missing, the message names tvCoins and the two points texts are
    // never looked up.
    missingId: {
      id = R.id.ivCoinIcon;
      JBImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.ivIconPoints;
      JBImageView ivIconPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPoints == null) {
        break missingId;
      }

      id = R.id.layoutCoins;
      ConstraintLayout layoutCoins = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoins == null) {
        break missingId;
      }

      id = R.id.layoutPoints;
      ConstraintLayout layoutPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoints == null) {
        break missingId;
      }

      id = R.id.tvCoinLabel;
      JBTextView tvCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinLabel == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      JBTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      JBTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // This is the last required view; only when it is also found does control reach the
      // constructor and skip the exception below.
      id = R.id.tvPointsLabel;
      JBTextView tvPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsLabel == null) {
        break missingId;
      }

      return new MePropertyLayoutBinding(rootView, ivCoinIcon, ivIconPoints, layoutCoins,
          layoutPoints, tvCoinLabel, tvCoins, tvPoints, tvPointsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached straight to parent, so rootView ends up being parent.
    inflater.inflate(R.layout.me_property_layout, parent);
    return bind(parent);
  }
}
