/*
 * Binds the audio message bubble: a LinearLayout root holding an animation icon and two duration
 * labels. inflate builds the bubble detached, optionally attaches it, then calls bind. bind
 * requires all three children and fills contentLayout with the root itself.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ChatVhAudioBinding {
  public final LinearLayout root;

  public final JBImageView animationView;

  /**
   * Not looked up by ID. bind fills it with the root, so contentLayout and root refer to the same
   * LinearLayout.
   */
  public final LinearLayout contentLayout;

  public final JBTextView remoteDuration;

  public final JBTextView selfDuration;

  public ChatVhAudioBinding(LinearLayout root, JBImageView animationView,
      LinearLayout contentLayout, JBTextView remoteDuration,
      JBTextView selfDuration) {
    this.root = root;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.remoteDuration = remoteDuration;
    this.selfDuration = selfDuration;
  }

  public static ChatVhAudioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. attachToParent true then
    // adds the view with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVhAudioBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animation;
      JBImageView animationView = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Set from the root after the animation lookup succeeds. A root that is not a LinearLayout
      // throws ClassCastException here, rather than reporting a missing ID.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Both duration labels must be present. If one is missing, the search stops and its ID names
      // the error.
      id = R.id.tvRemoteDuration;
      JBTextView remoteDuration = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (remoteDuration == null) {
        break missingId;
      }

      id = R.id.tvSelfDuration;
      JBTextView selfDuration = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (selfDuration == null) {
        break missingId;
      }

      return new ChatVhAudioBinding((LinearLayout) rootView, animationView, contentLayout,
          remoteDuration, selfDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
