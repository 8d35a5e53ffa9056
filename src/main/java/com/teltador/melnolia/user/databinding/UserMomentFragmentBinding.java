/*
 * Keeps typed references to the views of the user_moment_fragment layout: a RecyclerView and two
 * JBTextViews under a LinearLayout root. inflate builds the layout and passes its root to bind,
 * which looks up each child by id and either returns a binding with every reference set or throws.
 * The fields are final and set only by the constructor, so a binding does not change once bind
 * returns.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

public final class UserMomentFragmentBinding {
  /**
   * Layout root; bind passes the same object here and as rootContainer.
   */
  public final LinearLayout rootView;

  public final LinearLayout rootContainer;

  public final RecyclerView mRv;

  public final JBTextView tvMomentMore;

  public final JBTextView tvMomentTitle;

  public UserMomentFragmentBinding(LinearLayout rootView,
      LinearLayout rootContainer, RecyclerView mRv,
      JBTextView tvMomentMore, JBTextView tvMomentTitle) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.mRv = mRv;
    this.tvMomentMore = tvMomentMore;
    this.tvMomentTitle = tvMomentTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserMomentFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of the parent,
    // while a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.user_moment_fragment, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserMomentFragmentBinding bind(View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing child can be reported.
    LinearLayout rootContainer = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.tvMomentMore;
      JBTextView tvMomentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentMore == null) {
        break missingId;
      }

      id = R.id.tvMomentTitle;
      JBTextView tvMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentTitle == null) {
        break missingId;
      }

      return new UserMomentFragmentBinding((LinearLayout) rootView, rootContainer, mRv,
          tvMomentMore, tvMomentTitle);
    }
    // The id is turned into its resource name so the message names the layout entry, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
