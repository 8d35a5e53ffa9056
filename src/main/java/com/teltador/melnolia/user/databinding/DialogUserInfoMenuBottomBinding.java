/*
 * Inflates the dialog_user_info_menu_bottom layout and binds its LinearLayout root with five
 * JBTextViews. inflate builds the tree and calls bind. bind finds tvItemBlack, tvItemCancel,
 * tvItemHideOnline, tvItemRemarks and tvItemReport in that order. It throws a NullPointerException
 * naming the first id that is absent, so every field of a returned binding is non-null.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

/**
 * All five text fields share one type. Their identities rest only on the ids used in bind and on
 * the constructor's parameter order.
 */
public final class DialogUserInfoMenuBottomBinding {
  public final LinearLayout rootView;

  public final JBTextView tvItemBlack;

  public final JBTextView tvItemCancel;

  public final JBTextView tvItemHideOnline;

  public final JBTextView tvItemRemarks;

  public final JBTextView tvItemReport;

  public DialogUserInfoMenuBottomBinding(LinearLayout rootView,
      JBTextView tvItemBlack, JBTextView tvItemCancel,
      JBTextView tvItemHideOnline, JBTextView tvItemRemarks,
      JBTextView tvItemReport) {
    this.rootView = rootView;
    this.tvItemBlack = tvItemBlack;
    this.tvItemCancel = tvItemCancel;
    this.tvItemHideOnline = tvItemHideOnline;
    this.tvItemRemarks = tvItemRemarks;
    this.tvItemReport = tvItemReport;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogUserInfoMenuBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false so parent's layout params apply; the explicit addView below runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_info_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUserInfoMenuBottomBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss. If several items are absent, only the earliest in this
      // order is reported, for example tvItemBlack ahead of tvItemReport.
      id = R.id.tvItemBlack;
      JBTextView tvItemBlack = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBlack == null) {
        break missingId;
      }

      id = R.id.tvItemCancel;
      JBTextView tvItemCancel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      id = R.id.tvItemHideOnline;
      JBTextView tvItemHideOnline = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemHideOnline == null) {
        break missingId;
      }

      id = R.id.tvItemRemarks;
      JBTextView tvItemRemarks = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemarks == null) {
        break missingId;
      }

      id = R.id.tvItemReport;
      JBTextView tvItemReport = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemReport == null) {
        break missingId;
      }

      // Arguments are passed by position. Since every child is a JBTextView, swapping two would
      // compile and bind the wrong views. The root must be a LinearLayout.
      return new DialogUserInfoMenuBottomBinding((LinearLayout) rootView, tvItemBlack, tvItemCancel,
          tvItemHideOnline, tvItemRemarks, tvItemReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
