/*
 * Inflates the dialog_audio_sincere_record_fragment layout and binds its ConstraintLayout root and
 * one AudioRecordDialogLayout. inflate creates the tree, adds it to parent only when asked, and
 * calls bind. bind throws a NullPointerException naming layoutSincereRecord when that view is not
 * found.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.melnolia.appbase.biz.audiorecord.AudioRecordDialogLayout;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAudioSincereRecordFragmentBinding {
  public final ConstraintLayout rootView;

  public final AudioRecordDialogLayout layoutSincereRecord;

  public DialogAudioSincereRecordFragmentBinding(ConstraintLayout rootView,
      AudioRecordDialogLayout layoutSincereRecord) {
    this.rootView = rootView;
    this.layoutSincereRecord = layoutSincereRecord;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogAudioSincereRecordFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is built with parent for layout params but not attached here; the flag decides
    // attachment.
    View root = inflater.inflate(R.layout.dialog_audio_sincere_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAudioSincereRecordFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutSincereRecord;
      // A view with this id but of another class throws ClassCastException at this cast instead of
      // the missing-view error.
      AudioRecordDialogLayout layoutSincereRecord = (AudioRecordDialogLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSincereRecord == null) {
        break missingId;
      }

      // Reached only when the single child was found; the root must also be a ConstraintLayout for
      // this cast to succeed.
      return new DialogAudioSincereRecordFragmentBinding((ConstraintLayout) rootView,
          layoutSincereRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
