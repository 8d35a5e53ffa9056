/*
 * Binds a merge-style label/value pair of JBTextViews found under a parent view. inflate adds the
 * inflated children to the non-null parent and binds that parent, so rootView is the container
 * passed in. bind looks up R.id.tvLabel, then R.id.tvValue, and throws a NullPointerException
 * naming the first id it does not find.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class UserActiveInfoParamLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBTextView labelText;

  @NonNull
  public final JBTextView valueText;

  public UserActiveInfoParamLayoutBinding(@NonNull View rootView,
      @NonNull JBTextView labelText, @NonNull JBTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @CheckResult
  @NonNull
  public static UserActiveInfoParamLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // If both text views are missing, the message names tvLabel only, since the break ends
            // the block before tvValue is tried.
            id = R.id.tvLabel;
            JBTextView labelText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tvValue;
            JBTextView valueText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new UserActiveInfoParamLayoutBinding(rootView, labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static UserActiveInfoParamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_active_info_param_layout, parent);
    // parent now holds the inflated children, so it is bound directly instead of a returned view.
    return bind(parent);
  }
}
