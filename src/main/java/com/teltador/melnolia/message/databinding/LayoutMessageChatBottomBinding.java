/*
 * Gives typed access to the 21 child views of the chat bottom bar layout, covering the input
 * field, emoji, voice, reply, say-hi, common phrases and action panels. Unlike the bindings that
 * inflate straight into a parent, inflate here builds the layout as its own view tree, optionally
 * adds it to the parent, and binds that new root. As a result, rootView is the layout's
 * ConstraintLayout rather than the caller's container. bind checks each required ID in a fixed
 * order and throws with the resource name of the first missing one. It casts the root to
 * ConstraintLayout only after every lookup has passed.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.biz.im.emoji.EmojiPickerView;
import com.teltador.melnolia.message.R;
import com.teltador.melnolia.message.chat.ui.input.ChatActionLayout;
import com.teltador.melnolia.message.chat.ui.input.ChatBottomCommonPhrasesLayout;
import com.teltador.melnolia.message.chat.widget.ChatInputHintView;
import com.teltador.melnolia.message.chat.widget.chatvoice.WeChatVoiceTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutMessageChatBottomBinding {
  /**
   * Typed as ConstraintLayout because bind casts its root to it. After inflate this is the
   * inflated layout's own root, not the parent passed in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChatActionLayout chatActionPanel;

  @NonNull
  public final ViewPager2 actionsPager;

  @NonNull
  public final ChatBottomCommonPhrasesLayout commonPhrasesPanel;

  @NonNull
  public final FrameLayout commonPhrasesIconContainer;

  @NonNull
  public final Group editInputGroup;

  @NonNull
  public final EmojiPickerView emojiView;

  @NonNull
  public final JBImageView commonPhrasesIcon;

  @NonNull
  public final JBImageView commonPhrasesRedDot;

  @NonNull
  public final JBImageView emojiIcon;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final FrameLayout inputPanel;

  @NonNull
  public final ChatInputHintView inputHintView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final JBImageView recordIcon;

  @NonNull
  public final LinearLayout replyPanel;

  @NonNull
  public final JBImageView replyCloseIcon;

  @NonNull
  public final JBTextView replyContentText;

  @NonNull
  public final JBTextView sendText;

  @NonNull
  public final LinearLayout sayHiPanel;

  @NonNull
  public final WeChatVoiceTextView voiceText;

  /**
   * All 22 arguments are positional and several share a type: five JBImageView, three FrameLayout,
   * three LinearLayout and two JBTextView. A swap within any of these groups compiles without
   * error, so keep this order in step with bind.
   */
  public LayoutMessageChatBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 actionsPager, @NonNull Group editInputGroup,
      @NonNull EmojiPickerView emojiView, @NonNull FrameLayout inputContainer,
      @NonNull EditText inputEditText, @NonNull LinearLayout inputLayout,
      @NonNull JBImageView commonPhrasesIcon, @NonNull JBImageView commonPhrasesRedDot,
      @NonNull JBImageView emojiIcon, @NonNull JBImageView recordIcon,
      @NonNull JBImageView replyCloseIcon, @NonNull ChatActionLayout chatActionPanel,
      @NonNull ChatBottomCommonPhrasesLayout commonPhrasesPanel,
      @NonNull FrameLayout commonPhrasesIconContainer, @NonNull FrameLayout inputPanel,
      @NonNull LinearLayout sayHiPanel, @NonNull LinearLayout replyPanel,
      @NonNull ChatInputHintView inputHintView, @NonNull JBTextView replyContentText,
      @NonNull JBTextView sendText, @NonNull WeChatVoiceTextView voiceText) {
    this.rootView = rootView;
    this.actionsPager = actionsPager;
    this.editInputGroup = editInputGroup;
    this.emojiView = emojiView;
    this.inputContainer = inputContainer;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.commonPhrasesIcon = commonPhrasesIcon;
    this.commonPhrasesRedDot = commonPhrasesRedDot;
    this.emojiIcon = emojiIcon;
    this.recordIcon = recordIcon;
    this.replyCloseIcon = replyCloseIcon;
    this.chatActionPanel = chatActionPanel;
    this.commonPhrasesPanel = commonPhrasesPanel;
    this.commonPhrasesIconContainer = commonPhrasesIconContainer;
    this.inputPanel = inputPanel;
    this.sayHiPanel = sayHiPanel;
    this.replyPanel = replyPanel;
    this.inputHintView = inputHintView;
    this.replyContentText = replyContentText;
    this.sendText = sendText;
    this.voiceText = voiceText;
  }

  @NonNull
  public static LayoutMessageChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout parameters and returns the layout's own root;
    // attachment, if any, happens next through addView.
    View root = inflater.inflate(R.layout.layout_message_chat_bottom, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // when it is false, parent is only handed to the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than the parent, so lookups stay inside this layout even if
    // the parent holds other views with the same IDs.
    return bind(root);
  }

  @NonNull
  public static LayoutMessageChatBottomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the exception after it can name the ID that was being
    // looked up.
    int id;
    missingId: {
      // The 21 lookups run in this fixed order and stop at the first null; only the first missing
      // ID is ever reported.
      id = R.id.chat_message_actions_panel;
      ViewPager2 actionsPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (actionsPager == null) {
        break missingId;
      }

      id = R.id.chat_message_edit_input;
      // A ConstraintLayout Group refers to other views by ID, so finding it only proves the helper
      // itself is present.
      Group editInputGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (editInputGroup == null) {
        break missingId;
      }

      id = R.id.chat_message_emoji_view;
      EmojiPickerView emojiView = (EmojiPickerView) ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.chat_message_input_container;
      FrameLayout inputContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.chatMessageInputEt;
      // Cast to plain EditText, so any EditText subclass declared under chatMessageInputEt passes;
      // an unrelated type throws ClassCastException.
      EditText inputEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.chat_message_input_layout;
      LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivCommonPhrases;
      JBImageView commonPhrasesIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesIcon == null) {
        break missingId;
      }

      id = R.id.ivCommonPhrasesRed;
      JBImageView commonPhrasesRedDot = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesRedDot == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      JBImageView emojiIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      JBImageView recordIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      JBImageView replyCloseIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (replyCloseIcon == null) {
        break missingId;
      }

      id = R.id.layoutChatAction;
      ChatActionLayout chatActionPanel = (ChatActionLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatActionPanel == null) {
        break missingId;
      }

      id = R.id.layoutCommonPhrases;
      ChatBottomCommonPhrasesLayout commonPhrasesPanel =
          (ChatBottomCommonPhrasesLayout) ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesPanel == null) {
        break missingId;
      }

      id = R.id.layoutCommonPhrasesIcon;
      FrameLayout commonPhrasesIconContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesIconContainer == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      FrameLayout inputPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.layoutSayHi;
      LinearLayout sayHiPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sayHiPanel == null) {
        break missingId;
      }

      id = R.id.llyReply;
      LinearLayout replyPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyPanel == null) {
        break missingId;
      }

      id = R.id.tvInputHint;
      ChatInputHintView inputHintView = (ChatInputHintView) ViewBindings.findChildViewById(rootView, id);
      if (inputHintView == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      JBTextView replyContentText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (replyContentText == null) {
        break missingId;
      }

      id = R.id.tvSend;
      JBTextView sendText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      WeChatVoiceTextView voiceText = (WeChatVoiceTextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      // This cast requires the root given to bind to be a ConstraintLayout. Any other view that
      // happens to contain all 21 IDs fails here with ClassCastException, after every lookup has
      // already succeeded.
      return new LayoutMessageChatBottomBinding((ConstraintLayout) rootView, actionsPager,
          editInputGroup, emojiView, inputContainer, inputEditText, inputLayout,
          commonPhrasesIcon, commonPhrasesRedDot, emojiIcon, recordIcon, replyCloseIcon,
          chatActionPanel, commonPhrasesPanel, commonPhrasesIconContainer, inputPanel,
          sayHiPanel, replyPanel, inputHintView, replyContentText, sendText, voiceText);
    }
    // Example: if the first 12 lookups succeed and layoutCommonPhrases, the 13th, is absent, id
    // equals R.id.layoutCommonPhrases, the message names it, and the remaining 8 lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
