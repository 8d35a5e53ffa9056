/*
 * Binds check_in_history_dialog, whose root is a ConstraintLayout. It binds a FlexboxLayout, a
 * JBImageView, an inner ConstraintLayout and three JBTextViews, and layoutRoot stands for the root
 * itself. inflate creates a detached root and attaches it only on request. bind finds
 * flCheckInHistory, ivBtnClose and layoutDialog, takes the root as layoutRoot, then finds
 * tvBtnCheckIn, tvCheckInTips and tvTitle, throwing on the first missing ID.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class CheckInHistoryDialogBinding {
  public final ConstraintLayout rootView;

  /**
   * A FlexboxLayout from the Google flexbox library; the cast in bind fails if the layout declares
   * another class here.
   */
  public final FlexboxLayout flCheckInHistory;

  public final JBImageView ivBtnClose;

  /**
   * A ConstraintLayout found below the root, and a different object from layoutRoot.
   */
  public final ConstraintLayout layoutDialog;

  /**
   * The same object as rootView and getRoot, never looked up by ID.
   */
  public final ConstraintLayout layoutRoot;

  public final JBTextView tvBtnCheckIn;

  public final JBTextView tvCheckInTips;

  public final JBTextView tvTitle;

  public CheckInHistoryDialogBinding(ConstraintLayout rootView,
      FlexboxLayout flCheckInHistory, JBImageView ivBtnClose,
      ConstraintLayout layoutDialog, ConstraintLayout layoutRoot,
      JBTextView tvBtnCheckIn, JBTextView tvCheckInTips,
      JBTextView tvTitle) {
    this.rootView = rootView;
    this.flCheckInHistory = flCheckInHistory;
    this.ivBtnClose = ivBtnClose;
    this.layoutDialog = layoutDialog;
    this.layoutRoot = layoutRoot;
    this.tvBtnCheckIn = tvBtnCheckIn;
    this.tvCheckInTips = tvCheckInTips;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckInHistoryDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.check_in_history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckInHistoryDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.flCheckInHistory;
      FlexboxLayout flCheckInHistory = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCheckInHistory == null) {
        break missingId;
      }

      id = R.id.ivBtnClose;
      JBImageView ivBtnClose = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      // The root doubles as layoutRoot without a lookup. A root of any class other than
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tvBtnCheckIn;
      JBTextView tvBtnCheckIn = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckInTips;
      JBTextView tvCheckInTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // layoutRoot and the first constructor argument are the same object, so both fields refer to
      // the root.
      return new CheckInHistoryDialogBinding((ConstraintLayout) rootView, flCheckInHistory,
          ivBtnClose, layoutDialog, layoutRoot, tvBtnCheckIn, tvCheckInTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
