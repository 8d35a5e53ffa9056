/*
 * Binds a row whose root is a ViewSwitcher and which contains two MessageUserSayHiLayout views
 * found by id. inflate creates the row from the layout resource and passes it to bind. bind checks
 * layout1 before layout2 and throws with the name of the first one absent.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.melnolia.message.R;
import com.teltador.melnolia.message.conversation.adapter.MessageUserSayHiLayout;

import androidx.viewbinding.ViewBindings;

public final class AdapterMessageUserSayHiItemBinding {
  /**
   * A ViewSwitcher shows one of its children at a time. bind casts the root to this type, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  public final ViewSwitcher rootView;

  @NonNull
  public final MessageUserSayHiLayout layout1;

  @NonNull
  public final MessageUserSayHiLayout layout2;

  public AdapterMessageUserSayHiItemBinding(@NonNull ViewSwitcher rootView,
      @NonNull MessageUserSayHiLayout layout1, @NonNull MessageUserSayHiLayout layout2) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageUserSayHiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params. With attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.adapter_message_user_say_hi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageUserSayHiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout1;
      MessageUserSayHiLayout layout1 = (MessageUserSayHiLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      MessageUserSayHiLayout layout2 = (MessageUserSayHiLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      return new AdapterMessageUserSayHiItemBinding((ViewSwitcher) rootView, layout1, layout2);
    }
    // Only reached after a break, with id left at layout1 or layout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
