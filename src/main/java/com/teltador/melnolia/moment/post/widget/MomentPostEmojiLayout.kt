/*
 * Adds a panel below an externally supplied EditText that switches between the soft keyboard and
 * an emoji keyboard. The mode lives in inputMode: none, keyboard or emoji. The emoji button calls
 * toggleEmoji, and a touch on the EditText calls switchInput. Text changes are passed to
 * EmojiTextHelper so inserted emoji get processed. setInputEdittext must run before reset,
 * hideKeyboard, showKeyboard or toggleEmoji, because each of them reads the lateinit mEtInput.
 */
package com.teltador.melnolia.moment.post.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import app.common.KeyboardUtil
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.moment.databinding.LayoutMomentPostEmojiBinding
import app.display.DimenUtil
import emoji.EmojiCallback
import emoji.EmojiTextHelper

class MomentPostEmojiLayout : LinearLayout {
    val vb get() = binding

    lateinit var mEtInput: EditText
    private var emojiListener: EmojiCallback? = null

    /**
     * The binding is inflated with this view as parent in a property initializer, which runs
     * before each constructor body, so emojiButton already exists when the constructors attach the
     * click listener.
     */
    private val binding = LayoutMomentPostEmojiBinding.inflate(LayoutInflater.from(context), this)

    // 输入状态
    private var inputMode = 0  // 0:无输入 1:键盘 2:表情
    /**
     * True in both keyboard mode and emoji mode.
     */
    val isInputActive get() = inputMode != 0

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        // All three constructors repeat the same orientation, background and click setup.
        binding.emojiButton.setOnClickListener {
            FMLog.debug("MomentCommentInputLayout", "switchEmoji")
            toggleEmoji()
        }
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        binding.emojiButton.setOnClickListener {
            FMLog.debug("MomentCommentInputLayout", "switchEmoji")
            toggleEmoji()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        binding.emojiButton.setOnClickListener {
            FMLog.debug("MomentCommentInputLayout", "switchEmoji")
            toggleEmoji()
        }
    }

    // 重置输入状态
    fun reset() {
        binding.emojiButton.setImageResource(R.drawable.message_icon_emoji)
        binding.layoutEmojiKeyboard.setGone()
        // This hides the whole layout, not only the emoji panel, and the icon goes back to the
        // emoji image.
        setGone()
        hideKeyboard()
        inputMode = INPUT_NONE
    }

    // 关闭键盘
    fun hideKeyboard(clearFocus: Boolean = true) {
        KeyboardUtil.hideSoftInput(context, mEtInput)
        // toggleEmoji calls this with the default and so clears focus, then gives focus back with
        // requestFocus once the panel is shown.
        if (clearFocus) mEtInput.clearFocus()
    }

    fun setInputVisible(visible: Boolean) {
        // In emoji mode this call changes nothing. Otherwise true sets keyboard mode and false
        // sets no input.
        if (inputMode != INPUT_EMOJI) inputMode = if (visible) INPUT_KEYBOARD else INPUT_NONE
    }
    // 显示软键盘
    fun showKeyboard() {
        FMLog.debug("MomentPostEmojiLayout", "showKeyboard")

        // Moves the cursor to the end of the text before the keyboard is requested.
        mEtInput.setSelection(mEtInput.text.length)
        KeyboardUtil.toggleSoftInput(context, mEtInput)
    }
    // 切换表情显示
    fun toggleEmoji() {
        // ADJUST_NOTHING stops the window from resizing while the keyboard and the panel swap. The
        // runnable posted below always restores ADJUST_RESIZE after 50 ms, whichever way the
        // toggle went.
        KeyboardUtil.setSoftInputMode(context, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        val showEmoji = inputMode != INPUT_EMOJI
        if (showEmoji) {
            inputMode = INPUT_EMOJI
            binding.emojiButton.setImageResource(R.drawable.message_icon_keybord)
            hideKeyboard()
            // 初始化表情键盘
            binding.layoutEmojiKeyboard.setVisible()
            // The callback is created once and reused each time the panel opens again. It inserts
            // the chosen emoji into mEtInput.
            if (emojiListener == null) {
                emojiListener = EmojiCallback {
                    EmojiTextHelper.insertEmoji(mEtInput, it)
                }
            }
            binding.layoutEmojiKeyboard.setEmojiListener(emojiListener)
            mEtInput.requestFocus()
        } else {
            inputMode = INPUT_KEYBOARD
            binding.emojiButton.setImageResource(R.drawable.message_icon_emoji)
            showKeyboard()
        }
        postDelayed({
            if (!showEmoji) {
                // When switching back to the keyboard, the panel is hidden only after the delay,
                // so it stays on screen while the keyboard appears.
                binding.layoutEmojiKeyboard.setGone()
            }
            KeyboardUtil.setSoftInputMode(context, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }, 50)
    }
    // 切换输入方式
    fun switchInput() {
        // Emoji mode switches to the keyboard through toggleEmoji. No-input mode shows the
        // keyboard. Keyboard mode is left as it is.
        FMLog.debug("MomentPostEmojiLayout", "switchInput $inputMode")
        when (inputMode) {
            INPUT_EMOJI -> toggleEmoji()
            INPUT_KEYBOARD -> {
                // 键盘已显示，无需处理
            }
            else -> {
                showKeyboard()
                inputMode = INPUT_KEYBOARD
            }
        }
    }

    fun setInputEdittext(et: EditText) {
        mEtInput = et

        // Only ACTION_DOWN triggers a switch, so there is one switch per gesture. Returning false
        // lets the EditText still handle the touch, for example placing the cursor.
        et.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                switchInput()
            }
            false
        }
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                EmojiTextHelper.processEmojiChange(context, s, start, count, DimenUtil.dp(19))
            }

            // These hold the range from the latest onTextChanged. Example: pasting 3 characters at
            // index 2 gives start=2 and count=3, so afterTextChanged processes only that span.
            var start = 0
            var count = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
            }
        })
    }

    companion object {
        const val INPUT_NONE = 0
        const val INPUT_KEYBOARD = 1
        const val INPUT_EMOJI = 2
    }
}
