/*
 * Binds the adapter_call_history_list_item layout, a ConstraintLayout row with avatar, name, time,
 * content and tag texts, call-type and online icons, a UserBlackedTagLayout and an end
 * LinearLayout, to final typed fields. Callers use inflate to build a row, or bind on an already
 * inflated root; bind checks ten child ids in turn and either returns the binding or throws a
 * NullPointerException naming the first id it could not find. All fields are final, so a binding
 * stays tied to the view tree it was built from.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.widget.UserBlackedTagLayout;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCallHistoryListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView callTypeIcon;

  @NonNull
  public final UserBlackedTagLayout blackedTagLayout;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final JBTextView contentText;

  @NonNull
  public final JBTextView nameText;

  @NonNull
  public final JBTextView activeRecentlyTagText;

  @NonNull
  public final JBTextView callableTagText;

  @NonNull
  public final JBTextView timeText;

  @NonNull
  public final JBImageView userOnlineTagIcon;

  /**
   * Parameter order differs from field declaration order (userOnlineTagIcon comes second), so
   * callers must follow this signature rather than the field list.
   */
  public AdapterCallHistoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView callTypeIcon, @NonNull JBImageView userOnlineTagIcon,
      @NonNull UserBlackedTagLayout blackedTagLayout, @NonNull LinearLayout endLayout,
      @NonNull RoundedImageView avatarImage, @NonNull JBTextView contentText,
      @NonNull JBTextView nameText, @NonNull JBTextView activeRecentlyTagText,
      @NonNull JBTextView callableTagText, @NonNull JBTextView timeText) {
    this.rootView = rootView;
    this.callTypeIcon = callTypeIcon;
    this.userOnlineTagIcon = userOnlineTagIcon;
    this.blackedTagLayout = blackedTagLayout;
    this.endLayout = endLayout;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.nameText = nameText;
    this.activeRecentlyTagText = activeRecentlyTagText;
    this.callableTagText = callableTagText;
    this.timeText = timeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCallHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachment left to addView, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.adapter_call_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCallHistoryListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each step assigns id before its lookup so that, after a break, id is the one that failed;
    // for example a row missing tvTagCallable leaves id equal to R.id.tvTagCallable and the
    // timeText lookup never runs.
    missingId: {
      id = R.id.ivCallType;
      JBImageView callTypeIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (callTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivUserOnlineTag;
      JBImageView userOnlineTagIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (userOnlineTagIcon == null) {
        break missingId;
      }

      id = R.id.layoutBlackedTag;
      UserBlackedTagLayout blackedTagLayout = (UserBlackedTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (blackedTagLayout == null) {
        break missingId;
      }

      id = R.id.layoutEnd;
      LinearLayout endLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      JBTextView contentText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView nameText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvTagActiveRecently;
      JBTextView activeRecentlyTagText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (activeRecentlyTagText == null) {
        break missingId;
      }

      id = R.id.tvTagCallable;
      JBTextView callableTagText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (callableTagText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      JBTextView timeText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast of rootView assumes the layout's root
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new AdapterCallHistoryListItemBinding((ConstraintLayout) rootView, callTypeIcon,
          userOnlineTagIcon, blackedTagLayout, endLayout, avatarImage, contentText, nameText,
          activeRecentlyTagText, callableTagText, timeText);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
