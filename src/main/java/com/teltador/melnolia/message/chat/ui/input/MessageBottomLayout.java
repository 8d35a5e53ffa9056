/*
 * Chat input bar that holds the text field, voice recorder, emoji panel, action pager and
 * common-phrases panel, and passes user intents to a ChatActionHandler. inputState records which
 * of these areas is open; each toggle posts the show or hide of its view, calls hideCurrentPanel
 * while the old state is still set, and only then stores the new state. A global layout listener
 * detects when the soft keyboard appears or disappears and keeps inputState in step with it.
 * initActions must run before use, since it installs the handler that text, focus, send and action
 * events call directly. Drafts are saved and restored per chatImId through ChatHelper.
 */
package com.teltador.melnolia.message.chat.ui.input;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.teltador.baseutil.db.CommonDBCache;
import com.teltador.baseutil.log.FMLog;
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage;
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo;
import com.teltador.melnolia.appbase.permission.PermissionCompat;
import com.teltador.melnolia.appbase.permission.PermissionHelper;
import com.teltador.melnolia.appbase.permission.PermissionRequestData;
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog;
import com.teltador.melnolia.appbase.repositories.message.pojo.CommonPhrasesData;
import com.teltador.melnolia.message.R;
import com.teltador.melnolia.message.chat.ChatHelper;
import com.teltador.melnolia.message.chat.widget.chatvoice.WeChatVoiceTextView;
import com.teltador.melnolia.message.databinding.LayoutMessageChatBottomBinding;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;
import java.util.Collections;
import java.util.List;

import action.ChatActionItem;
import app.display.DimenUtil;
import emoji.EmojiCallback;
import emoji.EmojiTextHelper;
import app.chat.listener.ChatActionHandler;
import app.common.KeyboardUtil;
import kotlin.Unit;
import app.statistics.StatisticsUtil;
import toast.ToastUtil;

public class MessageBottomLayout extends FrameLayout implements IAudioRecordCallback {
    private static final String TAG = "MessageBottomLayout";

    public LayoutMessageChatBottomBinding binding;
    public String defaultHint = "";
    public boolean muted = false;
    /**
     * Key for draft storage; saveDraft and restoreDraft do nothing while it is empty.
     */
    public String chatImId = "";
    /**
     * Last keyboard visibility seen by onGlobalLayout, so the show and hide handlers run only on a
     * change, not on every layout pass.
     */
    public boolean keyboardVisible = false;
    /**
     * Which input area is open; hideCurrentPanel reads it to decide what to close, so it must
     * still hold the old value when that method is called.
     */
    public InputState inputState = InputState.none;
    public EmojiCallback emojiListener;
    /**
     * Set only by initActions; the text watcher, focus listener and click handlers call it without
     * a null check, sendMessage being the one exception.
     */
    public ChatActionHandler  presenter;
    public FLIMMessage replyMessage;  // 回复消息框的内容
    /**
     * Optional extra watcher; every callback of the built-in watcher forwards to it after its own
     * work.
     */
    public TextWatcher aitTextWatcher;

    /**
     * Resets the hint to an empty string, not to defaultHint, once a price tip from
     * setChatPriceTips has been shown for its time.
     */
    public final Runnable clearInputHintTask = new Runnable() {
        @Override
        public void run() {
            FMLog.INSTANCE.debug(TAG, "mClearInputHintTask");
            binding.inputEditText.setHint("");
        }
    };

    public MessageBottomLayout(Context context) {
        this(context, null);
    }

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        // Inflates the layout and attaches it to this view, so binding is ready before any
        // listener below is installed.
        binding = LayoutMessageChatBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);


        // Runs on every layout pass of the tree; onGlobalLayout turns these passes into keyboard
        // show and hide events.
        getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);

        // Caps the input at 650 characters; longer pasted or typed text is cut by the filter.
        binding.inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(650)});

        // 聊天信息框
        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            // Start and length of the last edit, saved in onTextChanged so afterTextChanged
            // converts emoticons only in the inserted range.
            private int changeStart;
            private int changeCount;

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button shows only when the text has non-whitespace content; for example
                // "   " hides it.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    binding.sendText.setVisibility(View.VISIBLE);
                } else {
                    binding.sendText.setVisibility(View.GONE);
                }

                // Swaps emoticon text in the changed range for 19 dp images inside the same
                // Editable.
                EmojiTextHelper.replaceEmoticons(getContext(), editable, changeStart, changeCount, DimenUtil.dp2px(19f));
                if (aitTextWatcher != null) {
                    aitTextWatcher.afterTextChanged(editable);
                }

                binding.inputHintView.onInputTextChanged(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (aitTextWatcher != null) {
                    aitTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeCount = count;
                if (aitTextWatcher != null) {
                    aitTextWatcher.onTextChanged(s, start, before, count);
                }
                // Reports typing as true while any text, whitespace included, is in the field;
                // this throws if initActions has not set presenter yet.
                presenter.onTyping(!TextUtils.isEmpty(s));
            }
        });

        // Shows the keyboard on the first touch; the listener returns false so the EditText still
        // handles the touch itself.
        binding.inputEditText.setOnTouchListener(this::onInputTouch);
        binding.inputEditText.setOnEditorActionListener(this::onEditorAction);
        binding.emojiView.setWithSticker(false);
        binding.sayHiPanel.setOnClickListener(this::onSayHiClick);
    }

    private void onSayHiClick(View view) {
        presenter.sayHi();
    }

    /**
     * Clears the red dot for good by storing false, then toggles the panel; on open it only asks
     * the presenter to load phrases, and the panel appears when showCommonPhrases is called with
     * the data.
     */
    private void onCommonPhrasesClick(View view) {
        binding.commonPhrasesRedDot.setVisibility(GONE);
        CommonDBCache.INSTANCE.put(R.string.db_chat_common_phrases_red, false);
        if (binding.commonPhrasesPanel.getVisibility() == VISIBLE) {
            setCommonPhrasesVisible(false);
        } else {
            presenter.loadCommonPhrases();
        }
    }

    /**
     * Saves the draft before clearing chatImId, because saveDraft skips an empty id; reversing
     * these lines would lose the draft.
     */
    public void reset() {
        saveDraft();
        chatImId = "";
        binding.inputEditText.setText("");
        binding.inputPanel.setVisibility(View.VISIBLE);
        binding.sayHiPanel.setVisibility(View.GONE);
        binding.chatActionPanel.resetVideoCallButton();
        // Focus is cleared 200 ms later, after the setText and visibility changes above have been
        // handled.
        postDelayed(this::clearInputFocus, 200);
    }

    private void clearInputFocus() {
        binding.inputEditText.clearFocus();
    }

    /**
     * Typing is reported only when the field has text and keeps focus, so losing focus always
     * reports false.
     */
    private void onInputFocusChanged(View view, boolean isFocus) {
        presenter.onTyping(!TextUtils.isEmpty(binding.inputEditText.getText()) && isFocus);
        binding.inputHintView.setInputFocused(isFocus);
    }

    /**
     * Shows or hides the emoji view and swaps its icon between keyboard and emoji; when hiding
     * with the flag set, it opens the soft keyboard in its place.
     */
    private void setEmojiPanelVisible(boolean visible, boolean shouldShowKeyboardWhenHide) {
        binding.emojiView.setVisibility(visible ? VISIBLE : GONE);
        binding.emojiIcon.setImageResource(visible ? com.teltador.melnolia.appbase.R.drawable.message_icon_keybord : com.teltador.melnolia.appbase.R.drawable.message_icon_emoji);
        if (visible) {
            binding.emojiView.show(emojiListener);
        } else if (shouldShowKeyboardWhenHide) {
            KeyboardUtil.INSTANCE.toggleSoftInput(getContext(), binding.inputEditText, true);
        }
    }

    /**
     * Posting defers the change to the view's message queue; a delay of 0 still runs after the
     * current call returns.
     */
    public final void postEmojiPanel(boolean show, long delayMillis, boolean shouldShowKeyboardWhenHide) {
        postDelayed(() -> setEmojiPanelVisible(show, shouldShowKeyboardWhenHide), delayMillis);
    }

    private void setBottomVisible(boolean visible) {
        binding.actionsPager.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void postMorePanel(boolean show, long delayMillis) {
        postDelayed(() -> setBottomVisible(show), delayMillis);
    }

    /**
     * Swaps the voice button and the text panel; focus is requested in both cases, so the text
     * field stays the focused view.
     */
    private void setVoiceInputVisible(boolean visible) {
        binding.voiceText.setVisibility(visible ? VISIBLE : GONE);
        binding.inputPanel.setVisibility(visible ? GONE : VISIBLE);
        binding.inputEditText.requestFocus();
    }

    public final void postVoicePanel(boolean visible, long delayMillis) {
        postDelayed(() -> setVoiceInputVisible(visible), delayMillis);
    }

    public void initDefaultActions(ChatActionHandler manager) {
        initActions(ChatActions.getDefaultActions(), manager);
    }

    /**
     * Wires every click and panel listener to this view and stores the handler; call it once
     * before the bar is used.
     */
    public void initActions(@NonNull List<ChatActionItem> actions, ChatActionHandler manager) {
        this.presenter = manager;

        binding.emojiIcon.setOnClickListener(this::onEmoticonClick);
        binding.recordIcon.setOnClickListener(this::onVoiceClick); // 语音图标
        binding.sendText.setOnClickListener(this::onSendClick);

        binding.chatActionPanel.setListener(this::onActionClick);

        emojiListener = new EmojiCallback() {
            @Override
            public void onEmojiSelected(String key) {
                Editable mEditable = binding.inputEditText.getText();
                // The "/DEL" key acts like backspace, through a synthetic DEL key-down event.
                if (key.equals("/DEL")) {
                    binding.inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    int start = binding.inputEditText.getSelectionStart();
                    int end = binding.inputEditText.getSelectionEnd();
                    // A negative selection start means no cursor, so insertion falls back to index
                    // 0; with "hi" and the cursor at 2, replace(2, 2, key) appends the emoji.
                    start = (start < 0 ? 0 : start);
                    mEditable.replace(start, end, key);
                }
            }

            @Override
            public void onStickerSelected(String categoryName, String stickerName) {
            }

            @Override
            public void onSendReply() {
                // Sends the typed text as a reply to replyMessage when the emoji panel asks to
                // send.
                sendMessage(replyMessage);
            }
        };

        binding.replyPanel.setVisibility(GONE);

        binding.inputEditText.setOnFocusChangeListener(this::onInputFocusChanged);
        binding.voiceText.setRecordCallback(this);

        // Defaults to true, so the dot stays visible until the phrases icon is first clicked and
        // false is stored.
        boolean hasCommonPhrasesRedPoint = CommonDBCache.INSTANCE.getBoolean(R.string.db_chat_common_phrases_red, true);
        if (hasCommonPhrasesRedPoint) {
            binding.commonPhrasesRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.commonPhrasesRedDot.setVisibility(View.GONE);
        }

        binding.commonPhrasesIcon.setOnClickListener(this::onCommonPhrasesClick);
        binding.commonPhrasesPanel.setMListener(new ChatBottomCommonPhrasesLayout.PhraseListener() {
            @Override
            public void onPhraseLongClick(String phraseContent) {
                // Long press copies the phrase into the field for editing instead of sending it.
                binding.inputEditText.setText(phraseContent);
            }

            @Override
            public void onPhraseClick(String phraseContent) {
                // Short press sends the phrase at once through the presenter, without touching the
                // text field.
                presenter.sendCommonPhrase(phraseContent);
            }
        });
    }

    public void setVideoCallButtonInfo(VideoCallButtonInfo info) {
        binding.chatActionPanel.setVideoCallButtonInfo(info);
    }

    public void setVideoCallButtonUIRes(int resId) {
        binding.chatActionPanel.setVideoCallButtonUIRes(resId);
    }

    public void setGiftRed(int countValue) {
        binding.chatActionPanel.setGiftRed(countValue);
    }


    private void onEmoticonClick(View view) {
        // Unlike the send button, the emoji and voice buttons do nothing while the presenter says
        // chatting is not allowed.
        if (!presenter.canChat()) return;
        StatisticsUtil.INSTANCE.postEvent("ChatEmoticonBtnClick");
        toggleEmojiPanel(true);

    }

    private void onVoiceClick(View view) {
        if (!presenter.canChat()) return;
        StatisticsUtil.INSTANCE.postEvent("ChatVoiceBtnClick");
        checkRecordPermission();

    }


    private void onSendClick(View view) {
        StatisticsUtil.INSTANCE.postEvent("ChatSendBtnClick");
        sendMessage(replyMessage);
    }

    /**
     * Sends the trimmed text, so "  hi " goes out as "hi"; empty or whitespace-only text sends
     * nothing.
     */
    public final void sendMessage(FLIMMessage replayMessage) {
        Editable editableText = binding.inputEditText.getEditableText();
        String content = editableText.toString().trim();
        // Text and reply are cleared only when sendText returns true, so a refused send leaves
        // both in place for another try.
        if (!TextUtils.isEmpty(content)) {
            // 聊天消息
            if (presenter != null && presenter.sendText(content, replayMessage)) {
                binding.inputEditText.setText("");
                clearReply();
            }
        }
    }

    /**
     * Handles action keys from the action panel; most are gated by canChat and then call
     * restoreInputAfterAction so the open panel or keyboard is put away.
     */
    private void onActionClick(@NonNull String action) {
        FMLog.INSTANCE.debug(TAG, "action click, inputState:" + inputState);
        switch (action) {
            case "ACTION_TYPE_MORE":
                toggleMorePanel();
                break;
            case "ACTION_TYPE_EMOJI":
                if (!presenter.canChat()) return;
                toggleEmojiPanel(true);
                break;

            case "ACTION_CAMERA":
                if (!presenter.canChat()) return;
                presenter.openCamera();

                restoreInputAfterAction();
                break;
            case "ACTION_PHOTO":
                if (!presenter.canChat()) return;
                presenter.openAlbum();

                restoreInputAfterAction();
                break;

            case "ACTION_TYPE_RECORD":
                if (!presenter.canChat()) return;
                checkRecordPermission();
                break;

            // Video call, gift and audio call run without the canChat check.
            case "ACTION_TYPE_VIDEO_CALL":

                presenter.startVideoCall();

                restoreInputAfterAction();
                break;
            case "ACTION_TYPE_GIFT":
                presenter.openGift();

                restoreInputAfterAction();
                break;
            case "ACTION_TYPE_ALBUM":
                if (!presenter.canChat()) return;
                onAlbumClick();

                restoreInputAfterAction();
                break;
            case "ACTION_TYPE_TAKE_PHOTO":
                if (!presenter.canChat()) return;
                onTakePhotoClick();

                restoreInputAfterAction();
                break;
            case "ACTION_TYPE_FILE":
                if (!presenter.canChat()) return;
                // File sending consumes the reply target, so the reply is cleared here instead of
                // restoring the input.
                presenter.sendFile(replyMessage);

                clearReply();
                break;
            case "ACTION_TYPE_AUDIO_CALL":
                presenter.startAudioCall();

                restoreInputAfterAction();
                break;
            default:
                break;
        }
    }



    /**
     * Puts away whatever was open before the action: the keyboard is hidden, the emoji panel
     * toggled shut, and voice goes through checkRecordPermission, which closes the voice panel
     * when permission is already open.
     */
    public final void restoreInputAfterAction() {
        switch (inputState) {
            case input:
                KeyboardUtil.INSTANCE.hideSoftInput(getContext(), binding.inputEditText, true);
                break;

            // With state emoji the toggle takes its hide branch; false keeps the keyboard from
            // opening in its place.
            case emoji:
                toggleEmojiPanel(false);
                break;
            case voice:
                checkRecordPermission();
                break;

            default:
                break;
        }
    }

    /**
     * When the keyboard is up it is hidden first and the album opens 200 ms later, letting the
     * keyboard go away before the new screen.
     */
    public final void onAlbumClick() {
        if (inputState == InputState.input) {
            hideKeyboard();
            postDelayed(this::openPhotoDelayed, 200);
        } else {
            presenter.openAlbum();
        }
    }

    private void openPhotoDelayed() {
        presenter.openAlbum();
    }

    public final void onTakePhotoClick() {
        if (inputState == InputState.input) {
            hideKeyboard();
            postDelayed(this::openCameraDelayed, 200);
        } else {
            presenter.openCamera();
        }
    }

    private void openCameraDelayed() {
        presenter.openCamera();
    }

    public void setInputHint(String hint) {
        binding.inputHintView.setInputHint(hint);
    }

    /**
     * Only the input state is reset, so a panel that replaced the keyboard, such as emoji, keeps
     * its state when the keyboard hides.
     */
    public final void onKeyboardHide() {
        FMLog.INSTANCE.info(TAG, "onKeyboardHide inputState:" + inputState);
        if (inputState == InputState.input) {
            inputState = InputState.none;
        }
    }

    public final void onKeyboardShow() {
        FMLog.INSTANCE.info(TAG, "onKeyboardShow inputState:" + inputState);

        // A keyboard opened while another panel was active closes that panel first, then records
        // input as the state.
        if (inputState != InputState.input) {
            hideCurrentPanel();
            inputState = InputState.input;
        }
    }

    private void onGlobalLayout() {
        if (KeyboardUtil.INSTANCE.isKeyboardVisible(getContext())) {
            // Acts only when visibility differs from keyboardVisible; the flag is updated after
            // the handler, which still sees the old state.
            if (!keyboardVisible) {
                onKeyboardShow();
                keyboardVisible = true;
            }
        } else {
            if (keyboardVisible) {
                onKeyboardHide();
                keyboardVisible = false;
            }
        }
    }

    public EditText getContentInputView() {
        return binding.inputEditText;
    }

    /**
     * Fills the field with earlier text, puts the cursor at its end and opens the keyboard for
     * editing.
     */
    public void setReEditMessage(String content) {
        binding.inputEditText.setText(content);
        binding.inputEditText.requestFocus();
        binding.inputEditText.setSelection(binding.inputEditText.getText().length());
        showKeyboardInput();
    }

    public void setCanChat(boolean canChat) {
        if (canChat) {
            binding.sayHiPanel.setVisibility(View.GONE);
            binding.inputPanel.setVisibility(View.VISIBLE);

        } else {
            binding.inputPanel.setVisibility(View.GONE);
            binding.sayHiPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tip replaces the hint for 3000 ms; removing the pending task first gives each new tip
     * its full time instead of being cleared by an older one.
     */
    public void setChatPriceTips(String tips) {

        removeCallbacks(clearInputHintTask);

        postDelayed(clearInputHintTask, 3000);
        binding.inputEditText.setHint(tips);
    }

    private boolean onInputTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            showKeyboardInput();
            return false;
        }

        return false;
    }

    /**
     * Sends on the IME send action or on an Enter key-down; returning true consumes every editor
     * action, including ones that do not send.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 点击 ENTER 发送
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            sendMessage(replyMessage);
        }
        return true;
    }


    /**
     * The flag controls only the hide path, opening the keyboard after the emoji panel closes; the
     * show path posts the panel, then hides the old area and sets emoji.
     */
    public final void toggleEmojiPanel(boolean shouldShowKeyboardWhenHiding) {
        if (inputState == InputState.emoji) {
            postEmojiPanel(false, 0, shouldShowKeyboardWhenHiding);
            inputState = InputState.none;
            setCommonPhrasesVisible(false);
        } else {
            postEmojiPanel(true, 0, shouldShowKeyboardWhenHiding);

            hideCurrentPanel();
            inputState = InputState.emoji;
        }
    }

    public void hideKeyboard() {
        KeyboardUtil.INSTANCE.hideSoftInput(getContext(), binding.inputEditText, false);
    }

    /**
     * Does nothing if the keyboard state is already set; otherwise closes the current area,
     * focuses the field and marks input.
     */
    public final void showKeyboardInput() {
        if (inputState == InputState.input) {
            return;
        }
        hideCurrentPanel();
        focusInput();
        inputState = InputState.input;
    }


    /**
     * Moves the cursor to the end of the text before opening the keyboard, so typing continues
     * after existing content.
     */
    public final void focusInput() {
        binding.inputEditText.requestFocus();
        binding.inputEditText.setSelection(binding.inputEditText.getText().length());
        KeyboardUtil.INSTANCE.toggleSoftInput(getContext(), binding.inputEditText, true);
    }

    /**
     * Closes the area named by inputState without changing it; callers assign the new state
     * afterwards. The phrases panel is hidden in every case.
     */
    public final void hideCurrentPanel() {
        if (inputState == InputState.input) {
            hideKeyboard();
        } else if (inputState == InputState.voice) {
            postVoicePanel(false, 0);
        } else if (inputState == InputState.emoji) {
            postEmojiPanel(false, 0, false);
        } else if (inputState == InputState.more) {
            postMorePanel(false, 0);
        }

        setCommonPhrasesVisible(false);
    }

    /**
     * Toggles the action pager; opening it closes the previous area first through
     * hideCurrentPanel.
     */
    public final void toggleMorePanel() {
        if (inputState == InputState.more) {
            postMorePanel(false, 0L);
            inputState = InputState.none;
        } else {
            postMorePanel(true, 0L);
            hideCurrentPanel();
            inputState = InputState.more;
        }
    }

    /**
     * Opening voice mode hides the text panel and shows the voice button; reached through
     * checkRecordPermission once recording is allowed.
     */
    public final void toggleVoiceInput() {
        // 如果当前状态是语音输入状态，收起语音输入框
        if (inputState == InputState.voice) {
            postVoicePanel(false, 0);
            inputState = InputState.none;
        } else {
            postVoicePanel(true, 0);

            hideCurrentPanel();
            inputState = InputState.voice;
        }
    }

    public void setChatImId(String value) {
        chatImId = value;
    }


    public void setAitTextWatcher(TextWatcher textWatcher) {
        this.aitTextWatcher = textWatcher;
    }

    /**
     * Stores the trimmed text even when empty, so clearing the field also clears the stored draft
     * for this chat.
     */
    public void saveDraft() {
        String content = binding.inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(chatImId)) {
            ChatHelper.INSTANCE.setUserDraft(chatImId, content);
        }
    }

    public void restoreDraft() {
        String content = binding.inputEditText.getText().toString().trim();
        // Restores only into an empty field, so text already typed is never overwritten by the
        // stored draft.
        if (!TextUtils.isEmpty(chatImId) && content.isEmpty()) {
            String draftContent = ChatHelper.INSTANCE.getCurrentUserDraft(chatImId);
            binding.inputEditText.setText(draftContent);
        }
    }

    /**
     * Showing closes the current area and sets the phrases state; hiding changes only the view and
     * leaves inputState as it is.
     */
    public void setCommonPhrasesVisible(boolean visible) {
        if (visible) {
            hideCurrentPanel();

            binding.commonPhrasesPanel.setVisibility(VISIBLE);
            inputState = InputState.phrases;
        } else {
            binding.commonPhrasesPanel.setVisibility(GONE);
        }
    }

    public final void clearReply() {
        replyMessage = null;
        binding.replyPanel.setVisibility(GONE);
    }

    /**
     * Kotlin callback for the permission dialog; voice mode toggles only on a grant, and null is
     * returned for the Unit result.
     */
    private Unit onRecordPermissionResult(Boolean granted) {
        if (granted) {
            toggleVoiceInput();
        }
        return null;
    }

    public void checkRecordPermission() {
        // The cast needs the view to be inflated with an AppCompatActivity context; any other
        // context throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        String status = PermissionCompat.getPermissionStatus(activity, Manifest.permission.RECORD_AUDIO);
        if ("open".equals(status)) {
            toggleVoiceInput();
        } else {
            PermissionRequestData permissionRequestData = new PermissionRequestData(
                    Collections.singletonList(Manifest.permission.RECORD_AUDIO),
                    com.teltador.melnolia.appbase.R.string.permission_audio_record_title,
                    com.teltador.melnolia.appbase.R.string.permission_audio_record_message
            );
            // For "forbid" a request dialog is shown whose result may open voice mode; any other
            // status not "open" only shows a warning dialog and never toggles voice.
            if ("forbid".equals(status)) {
                PermissionRequestDialog.show(activity.getSupportFragmentManager(), permissionRequestData,
                        this::onRecordPermissionResult);
            } else {
                PermissionHelper.showPermissionWarnDialog(activity, permissionRequestData.getTitleRes(),
                        permissionRequestData.getMessageRes());
            }
        }
    }

    /**
     * Muting and unmuting both clear the text; the hint becomes the mute message or defaultHint,
     * and muting also closes any open area at once.
     */
    public void setMute(boolean mute) {
        muted = mute;
        binding.inputEditText.setEnabled(!mute);
        binding.inputEditText.setText("");
        binding.inputEditText.setHint(mute ? getContext().getString(R.string.chat_team_all_mute) : defaultHint);
        if (mute) {
            collapseInput(true);
        }
    }

    /**
     * Returns early when nothing is open; the flag is passed on as immediately, so true hides now
     * and false waits one double-tap timeout.
     */
    public void collapseInput(boolean delay) {
        if (inputState == InputState.none) {
            return;
        }
        hideInputPanelsDelayed(delay);
    }

    public final void hideInputPanelsDelayed(boolean immediately) {
        Runnable hideAllPanelsTask = () -> hideInputPanels(immediately);
        if (immediately) {
            hideAllPanelsTask.run();
        } else {
            postDelayed(hideAllPanelsTask, ViewConfiguration.getDoubleTapTimeout());
        }
    }

    /**
     * The state is set to none first, so later layout and keyboard callbacks see no open area;
     * panels then hide with no delay, or after 200 ms when not immediate.
     */
    private void hideInputPanels(boolean immediately) {
        inputState = InputState.none;

        KeyboardUtil.INSTANCE.hideSoftInput(getContext(), binding.inputEditText, true);

        long l = immediately ? 0L : 200L;
        postVoicePanel(false, l);
        postEmojiPanel(false, l, false);
        postMorePanel(false, l);
        setCommonPhrasesVisible(false);
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending hint reset so it cannot run on a detached view.
        removeCallbacks(clearInputHintTask);
    }

    @Override
    public void onRecordReady() {
        FMLog.INSTANCE.info(TAG, "onRecordReady");
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        FMLog.INSTANCE.info(TAG, "onRecordStart");
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        FMLog.INSTANCE.info(TAG, "onRecordSuccess -->> file:" + audioFile.getName() + " length:" + audioLength);

        // Recordings with audioLength under 1000 are dropped with a too-short toast, and the reply
        // target is kept.
        if (audioLength < 1000) {
            ToastUtil.INSTANCE.showResourceLong(R.string.chat_record_duration_short_tips);
            return;
        }
        presenter.sendAudio(audioFile, audioLength, replyMessage);

        // Clearing the reply after sending means the next message is no longer sent as a reply.
        clearReply();
    }

    @Override
    public void onRecordFail() {
        FMLog.INSTANCE.info(TAG, "onRecordFail");
    }

    @Override
    public void onRecordCancel() {
        FMLog.INSTANCE.info(TAG, "onRecordCancel");
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        FMLog.INSTANCE.info(TAG, "onRecordReachedMaxTime -->> " + maxTime);
        // Hands the maximum time to the voice view so it ends the recording in progress.
        binding.voiceText.finishRecording(maxTime);
    }


    public WeChatVoiceTextView getVoiceTextView() {
        return binding.voiceText;
    }

    /**
     * Opens the phrases panel, closing any other area, before filling it with the loaded list.
     */
    public void showCommonPhrases(List<CommonPhrasesData> datas) {
        setCommonPhrasesVisible(true);

        binding.commonPhrasesPanel.setCommonPhrasesList(datas);
    }

}
