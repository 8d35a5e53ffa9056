/*
 * Binds the audio_say_hi_record_fragment layout: a ConstraintLayout root holding one
 * AudioRecordDialogLayout, found by R.id.layoutRecord. inflate creates the tree and passes it to
 * bind, which builds the binding or throws a NullPointerException naming that id when the child is
 * absent.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.melnolia.appbase.biz.audiorecord.AudioRecordDialogLayout;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class AudioSayHiRecordFragmentBinding {
  public final ConstraintLayout rootView;

  public final AudioRecordDialogLayout recordLayout;

  public AudioSayHiRecordFragmentBinding(ConstraintLayout rootView,
      AudioRecordDialogLayout recordLayout) {
    this.rootView = rootView;
    this.recordLayout = recordLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AudioSayHiRecordFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; the root is added below on request, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.audio_say_hi_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AudioSayHiRecordFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutRecord;
      AudioRecordDialogLayout recordLayout = (AudioRecordDialogLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new AudioSayHiRecordFragmentBinding((ConstraintLayout) rootView, recordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
