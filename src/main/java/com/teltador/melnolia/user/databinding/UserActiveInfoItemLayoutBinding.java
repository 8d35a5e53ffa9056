/*
 * Binds a list-item layout rooted at a ConstraintLayout, holding a FlexboxLayout, a
 * RoundedImageView avatar and two JBTextView texts. inflate builds the root without attaching it,
 * adds it to parent when asked, and passes it to bind. bind looks up the four children in a fixed
 * order and throws a NullPointerException naming the first missing id. getRoot hands back the
 * typed root.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class UserActiveInfoItemLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final JBTextView infoText;

  @NonNull
  public final JBTextView nameText;

  public UserActiveInfoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull RoundedImageView avatar,
      @NonNull JBTextView infoText, @NonNull JBTextView nameText) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.avatar = avatar;
    this.infoText = infoText;
    this.nameText = nameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @CheckResult
  @NonNull
  public static UserActiveInfoItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookup order is layoutFbl, rivAvatar, tvInfo, tvName. For example, if rivAvatar and
        // tvName are both absent, the break after rivAvatar fires first and only rivAvatar appears
        // in the message.
        missingId:
        {
            id = R.id.layoutFbl;
            FlexboxLayout flexLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (flexLayout == null) {
                break missingId;
            }

            id = R.id.rivAvatar;
            RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            JBTextView infoText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.tvName;
            JBTextView nameText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout, so bind accepts only a view of that type; the
            // four children were checked for null above, matching the @NonNull fields.
            return new UserActiveInfoItemLayoutBinding((ConstraintLayout) rootView, flexLayout,
                    avatar, infoText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static UserActiveInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent without adding the view, which leaves that choice to attachToParent.
    View root = inflater.inflate(R.layout.user_active_info_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
