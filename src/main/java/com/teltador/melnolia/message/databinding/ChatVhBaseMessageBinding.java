/*
 * Binds the shared frame of a chat message row to typed fields. The row holds avatars for both
 * sides, name, time, reply and status areas, a sending spinner, voice-to-text controls, two
 * guidelines and a message container. inflate builds the row detached, optionally attaches it, and
 * calls bind. bind casts the root to ConstraintLayout, then resolves twenty-one child views by ID
 * in a fixed order, throwing with the resource name of the first one absent.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;
import com.teltador.melnolia.message.chat.widget.ChatUserAvatarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * 消息基本控件
 */
public final class ChatVhBaseMessageBinding {
  public final ConstraintLayout root;

  /**
   * Same object as root, because bind assigns the cast rootView to both fields.
   */
  public final ConstraintLayout container;

  public final JBImageView remoteReadIcon;

  public final JBImageView statusIcon;

  public final LinearLayout messageContentLayout;

  /**
   * Every bound row carries this avatar and selfAvatar together, since bind fails if either is
   * missing.
   */
  public final ChatUserAvatarLayout remoteAvatar;

  public final ChatUserAvatarLayout selfAvatar;

  public final FrameLayout voiceTextLayout;

  public final LinearLayout messageLayout;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn. Other views in the layout can be
   * constrained to it, so moving it shifts them.
   */
  public final Guideline marginEndGuideline;

  public final Guideline marginStartGuideline;

  /**
   * A ConstraintLayout nested inside the root, found by ID like the other children, so it is a
   * different object from root and container.
   */
  public final ConstraintLayout messageBody;

  public final FrameLayout messageContainer;

  /**
   * A ProgressBar required by bind, found under the messageSending ID.
   */
  public final ProgressBar sendingProgress;

  public final FrameLayout statusLayout;

  /**
   * A second ProgressBar, separate from sendingProgress and found under pbAudioTrans. bind
   * requires both.
   */
  public final ProgressBar audioTransProgress;

  public final JBTextView voiceToTextButton;

  public final JBTextView nameText;

  public final JBTextView pointStatusText;

  public final JBTextView replyText;

  public final JBTextView voiceText;

  public final JBTextView timeText;

  /**
   * Typed as plain View because its lookup result is not cast.
   */
  public final View unreadTag;

  public ChatVhBaseMessageBinding(ConstraintLayout root,
      ConstraintLayout container, JBImageView remoteReadIcon,
      JBImageView statusIcon, LinearLayout messageContentLayout,
      ChatUserAvatarLayout remoteAvatar, ChatUserAvatarLayout selfAvatar,
      FrameLayout voiceTextLayout, LinearLayout messageLayout,
      Guideline marginEndGuideline, Guideline marginStartGuideline,
      ConstraintLayout messageBody, FrameLayout messageContainer,
      ProgressBar sendingProgress, FrameLayout statusLayout,
      ProgressBar audioTransProgress, JBTextView voiceToTextButton,
      JBTextView nameText, JBTextView pointStatusText,
      JBTextView replyText, JBTextView voiceText, JBTextView timeText,
      View unreadTag) {
    // Stores the views as given, without checks. bind is the path that guarantees none of them are
    // null.
    this.root = root;
    this.container = container;
    this.remoteReadIcon = remoteReadIcon;
    this.statusIcon = statusIcon;
    this.messageContentLayout = messageContentLayout;
    this.remoteAvatar = remoteAvatar;
    this.selfAvatar = selfAvatar;
    this.voiceTextLayout = voiceTextLayout;
    this.messageLayout = messageLayout;
    this.marginEndGuideline = marginEndGuideline;
    this.marginStartGuideline = marginStartGuideline;
    this.messageBody = messageBody;
    this.messageContainer = messageContainer;
    this.sendingProgress = sendingProgress;
    this.statusLayout = statusLayout;
    this.audioTransProgress = audioTransProgress;
    this.voiceToTextButton = voiceToTextButton;
    this.nameText = nameText;
    this.pointStatusText = pointStatusText;
    this.replyText = replyText;
    this.voiceText = voiceText;
    this.timeText = timeText;
    this.unreadTag = unreadTag;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ChatVhBaseMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the row, leaving that to the flag check below.
    // A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_base_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVhBaseMessageBinding bind(View rootView) {
    // This cast runs before any lookup. A root of another type fails with ClassCastException, not
    // with a missing-ID message.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Each ID is written to id before its lookup. If every view through messageStatus is found but
    // pbAudioTrans is not, id still holds pbAudioTrans when the break runs, and the message below
    // names it.
    missingId: {
      id = R.id.ivRemoteRead;
      JBImageView remoteReadIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (remoteReadIcon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      JBImageView statusIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The layouts from here to messageStatus are cast to their container types. A view with the
      // right ID but a different class throws ClassCastException rather than a missing-ID message.
      id = R.id.layoutMessageContent;
      LinearLayout messageContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      id = R.id.layoutRemoteAvatar;
      ChatUserAvatarLayout remoteAvatar =
          (ChatUserAvatarLayout) ViewBindings.findChildViewById(rootView, id);
      if (remoteAvatar == null) {
        break missingId;
      }

      id = R.id.layoutSelfAvatar;
      ChatUserAvatarLayout selfAvatar =
          (ChatUserAvatarLayout) ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.layoutTextOfVoice;
      FrameLayout voiceTextLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceTextLayout == null) {
        break missingId;
      }

      id = R.id.llyMessage;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // The two guidelines are looked up like ordinary children, because a Guideline is a View
      // placed in the hierarchy.
      id = R.id.marginEnd;
      Guideline marginEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (marginEndGuideline == null) {
        break missingId;
      }

      id = R.id.marginStart;
      Guideline marginStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (marginStartGuideline == null) {
        break missingId;
      }

      id = R.id.messageBody;
      ConstraintLayout messageBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      FrameLayout messageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageSending;
      ProgressBar sendingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (sendingProgress == null) {
        break missingId;
      }

      id = R.id.messageStatus;
      FrameLayout statusLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.pbAudioTrans;
      ProgressBar audioTransProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (audioTransProgress == null) {
        break missingId;
      }

      id = R.id.tvBtnVoiceToText;
      JBTextView voiceToTextButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceToTextButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      JBTextView nameText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPointStatus;
      JBTextView pointStatusText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (pointStatusText == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      JBTextView replyText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.tvTextOfVoice;
      JBTextView voiceText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      JBTextView timeText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.vUnreadTag;
      // The only lookup with no cast, so any View type satisfies unreadTag.
      View unreadTag = ViewBindings.findChildViewById(rootView, id);
      if (unreadTag == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. rootView is cast again for
      // root, giving the same object as container.
      return new ChatVhBaseMessageBinding((ConstraintLayout) rootView, container, remoteReadIcon,
          statusIcon, messageContentLayout, remoteAvatar, selfAvatar, voiceTextLayout, messageLayout,
          marginEndGuideline, marginStartGuideline, messageBody, messageContainer, sendingProgress,
          statusLayout, audioTransProgress, voiceToTextButton, nameText, pointStatusText, replyText,
          voiceText, timeText, unreadTag);
    }
    // Converts the ID kept in id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
