/*
 * View binding for the activity_report_sub layout. The inflate methods build the tree, and bind
 * resolves six required children: a scroll view, two RecyclerViews, two EditTexts and a TextView.
 * bind throws as soon as any of them is absent.
 */
package com.teltador.melnolia.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.mix.R;

public final class ActivityReportSubBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final RecyclerView subCategoryList;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView submitButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityReportSubBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView, @NonNull RecyclerView categoryList, @NonNull EditText contentEdit, @NonNull RecyclerView subCategoryList, @NonNull EditText phoneEdit, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.categoryList = categoryList;
    this.contentEdit = contentEdit;
    this.subCategoryList = subCategoryList;
    this.phoneEdit = phoneEdit;
    this.submitButton = submitButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller places the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done with addView below, so bind still
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_report_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Example: if scrollView and categoryList are found but
    // contentEdit is not, id holds R.id.contentEdit when the block is left, and that name is
    // reported.
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.subCategoryList;
      RecyclerView subCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryList == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ActivityReportSubBinding((FrameLayout) rootView, scrollView, categoryList, contentEdit, subCategoryList, phoneEdit, submitButton);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
