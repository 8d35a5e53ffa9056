/*
 * Binds the invited_search_activity layout: a ConstraintLayout root with an EditText, a back
 * JBImageView, a LinearLayout bar, a JBRecyclerView and a JBTextView. inflate creates the tree
 * detached, adds it to parent only on request and hands it to bind. bind resolves the children by
 * ID, stores the root twice, and returns the binding or throws naming the first missing ID.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

public final class InvitedSearchActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final JBImageView ivBack;

  @NonNull
  public final LinearLayout layoutActionBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final JBRecyclerView rv;

  @NonNull
  public final JBTextView tvSearch;

  public InvitedSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull JBImageView ivBack, @NonNull LinearLayout layoutActionBar,
      @NonNull ConstraintLayout rootLayout, @NonNull JBRecyclerView rv,
      @NonNull JBTextView tvSearch) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.layoutActionBar = layoutActionBar;
    this.rootLayout = rootLayout;
    this.rv = rv;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitedSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a non-null parent only contributes layout parameters; attaching happens
    // through addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.invited_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitedSearchActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      JBImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      LinearLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      // rootLayout is rootView cast to ConstraintLayout, not a looked-up child, so it cannot be
      // reported missing and refers to the same object as rootView. A root of any other type
      // throws ClassCastException here, before rv and tvSearch are searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv;
      JBRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      JBTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new InvitedSearchActivityBinding((ConstraintLayout) rootView, etInput, ivBack,
          layoutActionBar, rootLayout, rv, tvSearch);
    }
    // id still holds the last ID tried, so the order etInput, ivBack, layoutActionBar, rv,
    // tvSearch decides which name appears when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
