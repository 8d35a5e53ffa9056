/*
 * Binds the three views of audio_record_layout: a JBImageView, a ProgressView and a JBTextView.
 * inflate requires a non-null parent, inflates the layout straight into it and binds on that
 * parent. bind looks up ivBtnRecord, pvProgress and tvTips in that order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;
import com.teltador.melnolia.appbase.widget.ProgressView;

import androidx.viewbinding.ViewBindings;

public final class AudioRecordLayoutBinding {
  /**
   * Either the parent given to inflate or the view given to bind; no getRoot accessor is offered.
   */
  public final View rootView;

  public final JBImageView ivBtnRecord;

  public final ProgressView pvProgress;

  public final JBTextView tvTips;

  public AudioRecordLayoutBinding(View rootView, JBImageView ivBtnRecord,
      ProgressView pvProgress, JBTextView tvTips) {
    this.rootView = rootView;
    this.ivBtnRecord = ivBtnRecord;
    this.pvProgress = pvProgress;
    this.tvTips = tvTips;
  }

  public static AudioRecordLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The view returned by inflate is not kept, because every lookup runs against the parent.
    inflater.inflate(R.layout.audio_record_layout, parent);
    return bind(parent);
  }

  public static AudioRecordLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivBtnRecord;
      JBImageView ivBtnRecord = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRecord == null) {
        break missingId;
      }

      id = R.id.pvProgress;
      ProgressView pvProgress = (ProgressView) ViewBindings.findChildViewById(rootView, id);
      if (pvProgress == null) {
        break missingId;
      }

      // The search runs through the parent's children in order, so if the parent already holds
      // another view with the ID tvTips, the first match is bound.
      id = R.id.tvTips;
      JBTextView tvTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new AudioRecordLayoutBinding((View) rootView, ivBtnRecord, pvProgress, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
