/*
 * Keeps direct references to the voice-record controls of a chat screen: a record button, its
 * container, a progress view and two text views. inflate adds the layout's views into a given
 * parent and passes that parent to bind. bind finds each required child by id and builds the
 * holder only when all five are found. Otherwise it throws a NullPointerException naming the first
 * absent id, in lookup order.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.widget.ProgressView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMessageChatRecordBinding {
  /**
   * This is the view the children were searched under. After inflate it is the parent that was
   * passed in, not a view from the layout itself.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivBtnRecord;

  @NonNull
  public final ConstraintLayout layoutRecord;

  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final JBTextView recordPressedToSpeak;

  @NonNull
  public final JBTextView tvAudioTime;

  public LayoutMessageChatRecordBinding(@NonNull View rootView, @NonNull JBImageView ivBtnRecord,
      @NonNull ConstraintLayout layoutRecord, @NonNull ProgressView pvProgress,
      @NonNull JBTextView recordPressedToSpeak, @NonNull JBTextView tvAudioTime) {
    this.rootView = rootView;
    this.ivBtnRecord = ivBtnRecord;
    this.layoutRecord = layoutRecord;
    this.pvProgress = pvProgress;
    this.recordPressedToSpeak = recordPressedToSpeak;
    this.tvAudioTime = tvAudioTime;
  }

  @NonNull
  public static LayoutMessageChatRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves id holding exactly the view
    // that was not found.
    missingId: {
      id = R.id.ivBtnRecord;
      JBImageView ivBtnRecord = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRecord == null) {
        break missingId;
      }

      id = R.id.layoutRecord;
      ConstraintLayout layoutRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.pvProgress;
      ProgressView pvProgress = (ProgressView) ViewBindings.findChildViewById(rootView, id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.record_pressed_to_speak;
      JBTextView recordPressedToSpeak = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (recordPressedToSpeak == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      JBTextView tvAudioTime = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      return new LayoutMessageChatRecordBinding(rootView, ivBtnRecord, layoutRecord, pvProgress,
          recordPressedToSpeak, tvAudioTime);
    }
    // getResourceName turns the int id into its "package:type/name" form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMessageChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this check makes a null parent fail here with a
    // labelled exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the new views to parent and returns parent, which is
    // why parent itself is bound next.
    inflater.inflate(R.layout.layout_message_chat_record, parent);
    return bind(parent);
  }
}
