/*
 * Holds typed references to the views of the recommend_filter_dialog layout. Callers get an
 * instance through inflate, which builds the layout and hands its root to bind, or by calling bind
 * directly on a view tree that already exists. bind looks up nine child views by id in a fixed
 * order and fails on the first one that is absent, so every field of a returned instance is
 * non-null. The constructor only stores what it is given and checks nothing.
 */
package com.teltador.melnolia.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.recommend.R;
import com.teltador.melnolia.recommend.widget.bar.DoubleHeadedDragonBar;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: all ten fields are final and set once in the constructor, so a binding always
 * reflects the one view tree it was built from.
 */
public final class RecommendFilterDialogBinding {
  @NonNull
  public final DoubleHeadedDragonBar ageBar;

  @NonNull
  public final Group groupFilterType;

  @NonNull
  public final JBTextView tvAgeLabel;

  @NonNull
  public final JBTextView tvBtnCancel;

  @NonNull
  public final JBTextView tvBtnSave;

  @NonNull
  public final JBTextView tvButtonFilterAll;

  @NonNull
  public final JBTextView tvButtonFilterUnSayHi;

  @NonNull
  public final JBTextView tvCurrAge;

  @NonNull
  public final JBTextView tvFilterTypeLabel;

  /**
   * The layout's top view. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the references without checking them; bind is the path that guarantees each one was
   * found.
   */
  public RecommendFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleHeadedDragonBar ageBar, @NonNull Group groupFilterType,
      @NonNull JBTextView tvAgeLabel, @NonNull JBTextView tvBtnCancel, @NonNull JBTextView tvBtnSave,
      @NonNull JBTextView tvButtonFilterAll, @NonNull JBTextView tvButtonFilterUnSayHi,
      @NonNull JBTextView tvCurrAge, @NonNull JBTextView tvFilterTypeLabel) {
    this.rootView = rootView;
    this.ageBar = ageBar;
    this.groupFilterType = groupFilterType;
    this.tvAgeLabel = tvAgeLabel;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnSave = tvBtnSave;
    this.tvButtonFilterAll = tvButtonFilterAll;
    this.tvButtonFilterUnSayHi = tvButtonFilterUnSayHi;
    this.tvCurrAge = tvCurrAge;
    this.tvFilterTypeLabel = tvFilterTypeLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static RecommendFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so the add below happens only once and only on request.
    View root = inflater.inflate(R.layout.recommend_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if ageBar is found but groupFilterType is not, the break leaves id at
   * R.id.groupFilterType and the exception names that view; views later in the order are never
   * looked up.
   */
  @NonNull
  public static RecommendFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from this labelled block skips the return and lands on the exception code, carrying
    // the id of the first lookup that came back null.
    missingId: {
      id = R.id.ageBar;
      DoubleHeadedDragonBar ageBar = ViewBindings.findChildViewById(rootView, id);
      if (ageBar == null) {
        break missingId;
      }

      id = R.id.groupFilterType;
      Group groupFilterType = ViewBindings.findChildViewById(rootView, id);
      if (groupFilterType == null) {
        break missingId;
      }

      id = R.id.tvAgeLabel;
      JBTextView tvAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLabel == null) {
        break missingId;
      }

      id = R.id.tvBtnCancel;
      JBTextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tvBtnSave;
      JBTextView tvBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSave == null) {
        break missingId;
      }

      id = R.id.tvButtonFilterAll;
      JBTextView tvButtonFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonFilterAll == null) {
        break missingId;
      }

      id = R.id.tvButtonFilterUnSayHi;
      JBTextView tvButtonFilterUnSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonFilterUnSayHi == null) {
        break missingId;
      }

      id = R.id.tvCurrAge;
      JBTextView tvCurrAge = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrAge == null) {
        break missingId;
      }

      id = R.id.tvFilterTypeLabel;
      JBTextView tvFilterTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTypeLabel == null) {
        break missingId;
      }

      return new RecommendFilterDialogBinding((ConstraintLayout) rootView, ageBar, groupFilterType,
          tvAgeLabel, tvBtnCancel, tvBtnSave, tvButtonFilterAll, tvButtonFilterUnSayHi, tvCurrAge,
          tvFilterTypeLabel);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare number; an id with no name makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
