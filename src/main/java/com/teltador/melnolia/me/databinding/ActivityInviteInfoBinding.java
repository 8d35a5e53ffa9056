/*
 * Binds the activity_invite_info layout, whose root is a ScrollView holding two custom info
 * layouts, two LinearLayouts and two share text views. inflate creates the tree and passes it to
 * bind, which resolves all six views by ID and casts each to its declared class. bind either
 * returns a binding with every field set or throws a NullPointerException naming the first missing
 * ID.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;
import com.teltador.melnolia.me.invite.info.widget.InviteDataLayout;
import com.teltador.melnolia.me.invite.info.widget.InviteRuleInfoLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityInviteInfoBinding {
  /**
   * The ScrollView passed to bind; getRoot returns this same object.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final InviteRuleInfoLayout layoutActivityInfo;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final InviteDataLayout layoutFriendsInfo;

  @NonNull
  public final LinearLayout layoutInvite;

  @NonNull
  public final JBTextView tvBtnShareImage;

  @NonNull
  public final JBTextView tvBtnShareWeb;

  public ActivityInviteInfoBinding(@NonNull ScrollView rootView,
      @NonNull InviteRuleInfoLayout layoutActivityInfo, @NonNull LinearLayout layoutContent,
      @NonNull InviteDataLayout layoutFriendsInfo, @NonNull LinearLayout layoutInvite,
      @NonNull JBTextView tvBtnShareImage, @NonNull JBTextView tvBtnShareWeb) {
    this.rootView = rootView;
    this.layoutActivityInfo = layoutActivityInfo;
    this.layoutContent = layoutContent;
    this.layoutFriendsInfo = layoutFriendsInfo;
    this.layoutInvite = layoutInvite;
    this.tvBtnShareImage = tvBtnShareImage;
    this.tvBtnShareWeb = tvBtnShareWeb;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so that it only informs the root's layout params; attaching
    // happens below when asked for.
    View root = inflater.inflate(R.layout.activity_invite_info, parent, false);
    // When true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.layoutActivityInfo;
      // A view with this ID but of another class fails the cast with ClassCastException rather
      // than being treated as missing.
      InviteRuleInfoLayout layoutActivityInfo = (InviteRuleInfoLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityInfo == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutFriendsInfo;
      InviteDataLayout layoutFriendsInfo = (InviteDataLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendsInfo == null) {
        break missingId;
      }

      id = R.id.layoutInvite;
      LinearLayout layoutInvite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.tvBtnShareImage;
      JBTextView tvBtnShareImage = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnShareImage == null) {
        break missingId;
      }

      id = R.id.tvBtnShareWeb;
      JBTextView tvBtnShareWeb = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnShareWeb == null) {
        break missingId;
      }

      // The root cast requires a ScrollView; any other root type throws ClassCastException here.
      return new ActivityInviteInfoBinding((ScrollView) rootView, layoutActivityInfo,
          layoutContent, layoutFriendsInfo, layoutInvite, tvBtnShareImage, tvBtnShareWeb);
    }
    // For example, if layoutInvite is the first absent view, id holds R.id.layoutInvite and the
    // message ends in id/layoutInvite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
