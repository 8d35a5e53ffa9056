/*
 * View binding for the activity_report layout. The inflate methods build the view tree, and bind
 * looks up the content editor, the image list and the submit button by id. Callers then reach
 * those views as fields instead of searching the tree.
 */
package com.teltador.melnolia.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.mix.R;

public final class ActivityReportBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView btnSubmit;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull RecyclerView rvImages, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rvImages = rvImages;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root are not applied, since the
    // inflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and only added afterwards when asked; with
    // attachToParent true, a parent must be passed.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and the first view not found breaks out with id still
    // naming it. Below, that id's resource name goes into the exception.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityReportBinding((LinearLayout) rootView, etContent, rvImages, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
