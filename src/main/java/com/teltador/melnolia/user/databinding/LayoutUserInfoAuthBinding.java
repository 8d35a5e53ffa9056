/*
 * Binds the avatar, ID and phone auth tag views of layout_user_info_auth, each cast to its own
 * layout class. bind builds the holder only when all three are found under the root; inflate adds
 * the layout to a parent and binds that parent.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.melnolia.appbase.widget.UserAvatarAuthTagLayout;
import com.teltador.melnolia.appbase.widget.UserIDAuthTagLayout;
import com.teltador.melnolia.appbase.widget.UserPhoneAuthTagLayout;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoAuthBinding {
  public final View rootView;

  public final UserAvatarAuthTagLayout vAvatarAuthTag;

  public final UserIDAuthTagLayout vIdAuthTag;

  public final UserPhoneAuthTagLayout vPhoneAuthTag;

  public LayoutUserInfoAuthBinding(View rootView,
      UserAvatarAuthTagLayout vAvatarAuthTag, UserIDAuthTagLayout vIdAuthTag,
      UserPhoneAuthTagLayout vPhoneAuthTag) {
    this.rootView = rootView;
    this.vAvatarAuthTag = vAvatarAuthTag;
    this.vIdAuthTag = vIdAuthTag;
    this.vPhoneAuthTag = vPhoneAuthTag;
  }

  public static LayoutUserInfoAuthBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run avatar, then ID, then phone; the first one missing ends the block and is the
      // one named in the exception, even if later tags are also absent.
      id = R.id.vAvatarAuthTag;
      UserAvatarAuthTagLayout vAvatarAuthTag = (UserAvatarAuthTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (vAvatarAuthTag == null) {
        break missingId;
      }

      id = R.id.vIdAuthTag;
      UserIDAuthTagLayout vIdAuthTag = (UserIDAuthTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (vIdAuthTag == null) {
        break missingId;
      }

      id = R.id.vPhoneAuthTag;
      UserPhoneAuthTagLayout vPhoneAuthTag = (UserPhoneAuthTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (vPhoneAuthTag == null) {
        break missingId;
      }

      return new LayoutUserInfoAuthBinding(rootView, vAvatarAuthTag, vIdAuthTag, vPhoneAuthTag);
    }
    // getResourceName turns the failing id into a resource name, so the message identifies which
    // tag is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutUserInfoAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // inflate rejects a null parent up front with a NullPointerException carrying the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_user_info_auth, parent);
    return bind(parent);
  }
}
