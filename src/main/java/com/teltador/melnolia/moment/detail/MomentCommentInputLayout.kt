/*
 * Provides a comment entry bar with a text field, a send button and an emoji panel that takes
 * turns with the soft keyboard. inputMode records which is open (0 none, 1 keyboard, 2 emoji).
 * Touching the field, tapping the emoji icon and a debounced global-layout check all move it
 * between those states. While any input is open, a keyboard-outside area is shown, and tapping
 * that area collapses everything and drops an empty reply target. Send passes the trimmed text and
 * the current replyId to mListener; replyId 0 means the comment targets the moment itself.
 */
package com.teltador.melnolia.moment.detail

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.moment.R
import com.teltador.melnolia.moment.databinding.LayoutMomentCommentInputBinding
import app.common.KeyboardUtil
import app.common.ResourceUtils
import app.display.DimenUtil
import emoji.EmojiCallback
import emoji.EmojiTextHelper
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf

class MomentCommentInputLayout : LinearLayout {
    /**
     * 默认 0
     * 键盘输入 1
     * 表情输入 2
     */
    private var inputMode: Int = 0
    /**
     * Created on the first switch to emoji mode and reused after that; each picked emoji is
     * inserted into the input field.
     */
    private var emojiCallback: EmojiCallback? = null

    /**
     * Called only from the send button; with no listener set, a tap does nothing.
     */
    var mListener: OnSendListener? = null
    /**
     * 回复的评论 Id
     */
    private var replyId: Long = 0

    val vb: LayoutMomentCommentInputBinding

    constructor(context: Context) : super(context) {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        this.vb = LayoutMomentCommentInputBinding.inflate(inflater, this)
        setup(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        this.vb = LayoutMomentCommentInputBinding.inflate(inflater, this)
        setup(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        this.vb = LayoutMomentCommentInputBinding.inflate(inflater, this)
        setup(this)
    }



    private fun setup(layout : MomentCommentInputLayout) {
        layout.setOrientation(VERTICAL)
        // Caps the input at 500 characters, counted as UTF-16 units.
        layout.vb.etInput.setFilters(arrayOf<InputFilter>(
            InputFilter.LengthFilter(500)
        ))
        layout.vb.ivEmoji.setOnClickListener { v -> onEmojiClick(layout, v) }
        layout.vb.tvSend.setOnClickListener { v -> onSendClick(layout, v) }
        layout.vb.etInput.addTextChangedListener(object : TextWatcher {
            // Keeps the range of the latest edit for applyEmojiSpans. For example, pasting 3
            // characters after "ab" gives start 2 and count 3.
            private var changeStart = 0
            private var changeCount = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeStart = start
                changeCount = count
            }

            override fun afterTextChanged(s: Editable) {
                // The send button is shown only when the text has non-whitespace content, so input
                // of "  " keeps it hidden.
                setVisibleIf(layout.vb.tvSend, !TextUtils.isEmpty(s.toString().trim()))
                EmojiTextHelper.applyEmojiSpans(layout.getContext(), s, changeStart, changeCount, DimenUtil.dpToPx(19))
            }
        })
        layout.vb.etInput.setOnTouchListener { v, event -> onInputTouch(layout, v, event) }
        // 加入键盘监听
        val runnable = Runnable { adjustForKeyboard(layout) }
        // Every layout pass, such as the window resizing for the keyboard, reschedules the same
        // runnable instance, so the check runs once, 200 ms after the last pass.
        layout.vb.root.getViewTreeObserver().addOnGlobalLayoutListener { scheduleLayoutCheck(layout,runnable) }
        layout.vb.vKeyboardOutside.setOnClickListener { v -> onKeyboardOutsideClick(layout, v) }
    }

    /**
     * 显隐 outside 部分的内容
     */
    fun setKeyboardOutsideVisible(b : Boolean) {
        // The outside area and the filler view are always toggled in opposite states.
        setVisibleIf(vb.vKeyboardOutside, b)
        setVisibleIf(vb.vFilling, !b)
    }

    interface OnSendListener {
        /**
         * @param content 评论内容
         * @param replyId 回复的 ID, 0 默认是评论动态
         */
        fun onSend(content: String, replyId: Long)
    }

    /**
     * 设置回复的评论 Id
     *
     * @param id 0 默认是评论的动态
     */
    fun setReplyTarget(id: Long, nickname: String? = "") {
        // A null or empty nickname falls back to the generic hint; otherwise the hint is formatted
        // with the nickname.
        replyId = id
        if (nickname.isNullOrEmpty()) {
            vb.etInput.setHint(ResourceUtils.getString( R.string.moment_detail_comment_input_hint))
        } else {
            vb.etInput.setHint(ResourceUtils.formatString(
                R.string.moment_info_comment_reply_format,
                nickname
            ))
        }
    }

    fun clearInput() {
        // Resetting the target to 0 makes the next send comment on the moment itself.
        setReplyTarget(0)
        vb.etInput.setText("")
    }

    /**
     * 完全隐藏键盘相关内容
     */
    fun resetInputState() {
        vb.ivEmoji.setImageResource(AppBaseR.drawable.message_icon_emoji)
        setGone(vb.layoutEmojiKeyboard)
        setKeyboardOutsideVisible(false)
        // 隐藏键盘
        hideKeyboard()
        inputMode = 0
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(clearFocus: Boolean = true) {
        KeyboardUtil.hideSoftInput(getContext(), vb.etInput)
        if (clearFocus) {
            vb.etInput.clearFocus()
        }
    }

    /**
     * A reply target survives while a draft exists; only an empty field drops it.
     */
    fun resetReplyIfEmpty() {
        if (vb.etInput.text.toString().isEmpty()) {
            setReplyTarget(0)
        }
    }


    /**
     * 显示键盘
     */
    fun showKeyboard() {
        FMLog.instance.debug("MomentCommentInputLayout", "showKeyboard")
        // 光标放最后一个字符
        vb.etInput.setSelection(vb.etInput.text.length)
        // The cursor is first moved past the last character, so typing continues at the end.
        KeyboardUtil.toggleSoftInput(getContext(), vb.etInput)
    }

    fun switchInputMode() {
        FMLog.instance.debug("MomentCommentInputLayout", "switchInput $inputMode")
        // Runs on each touch-down in the field. In mode 1 nothing happens, mode 2 goes back to the
        // keyboard via toggleEmojiPanel, and mode 0 opens the keyboard and sets mode 1.
        when (inputMode) {
            1 -> { // 已是键盘输入
            }
            2 -> { // 表情 切换到键盘
                toggleEmojiPanel()
            }
            else -> {
                showKeyboard()
                inputMode = 1
            }
        }
    }

    companion object {

        /**
         * 切换表情/键盘输入模式
         */
        fun onEmojiClick(layout: MomentCommentInputLayout, view : View) {
            FMLog.instance.debug("MomentCommentInputLayout", "switchEmoji")
            layout.toggleEmojiPanel()
        }

        fun onSendClick(layout : MomentCommentInputLayout, view: View) {
            layout.mListener?.onSend(layout.vb.etInput.text.toString().trim(), layout.replyId)
        }

        fun onInputTouch(layout: MomentCommentInputLayout, v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                layout.switchInputMode()
            }
            // Returning false lets the field handle the touch itself, such as placing the cursor.
            return false
        }

        fun adjustForKeyboard(layout: MomentCommentInputLayout) {
            FMLog.instance.debug("MomentCommentInputLayout", "runnable ${layout.inputMode}")
            // In emoji mode the keyboard is hidden on purpose, so the outside area stays shown
            // without querying keyboard state.
            if (layout.inputMode == 2) {
                // 表情模式
                layout.setKeyboardOutsideVisible(true)
                return
            }
            val context: Context = layout.getContext()
            // Keyboard visibility is checked only for an Activity context; otherwise the mode and
            // the outside area are left unchanged.
            if (context is Activity) {
                val visible: Boolean = KeyboardUtil.isKeyboardVisible(context)
                layout.setKeyboardOutsideVisible(visible)
                // Mode follows the actual keyboard. For example, if the user dismisses the
                // keyboard with back, the next check sets 0 and hides the outside area.
                layout.inputMode = if (visible) 1 else 0
            }
        }

        fun scheduleLayoutCheck(layout: MomentCommentInputLayout, runnable: Runnable) {
            // Cancelling the posted runnable first turns a burst of layout passes into a single
            // check.
            layout.removeCallbacks(runnable)
            layout.postDelayed(runnable, 200)
        }

        fun onKeyboardOutsideClick(layout: MomentCommentInputLayout, v: View) {
            // The reply reset reads the text before resetInputState runs; neither step clears the
            // text.
            layout.resetReplyIfEmpty()
            layout.resetInputState()
        }

    }

    fun toggleEmojiPanel() {
        // ADJUST_NOTHING keeps the window from resizing while the keyboard and the panel swap.
        // afterEmojiToggle restores ADJUST_RESIZE 50 ms later.
        KeyboardUtil.setSoftInputMode((getContext()), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        val isShowingEmoji = inputMode == 2
        if (isShowingEmoji) {
            inputMode = 1
            // 切换为键盘模式，显示键盘
            vb.ivEmoji.setImageResource(AppBaseR.drawable.message_icon_emoji)
            // The panel stays visible here and is hidden 50 ms later by afterEmojiToggle.
            showKeyboard()
        } else {// 表情模式
            inputMode = 2
            vb.ivEmoji.setImageResource(AppBaseR.drawable.message_icon_keybord)
            // 1. 先隐藏键盘
            hideKeyboard()
            // 2. 展示出表情模式
            setVisible(vb.layoutEmojiKeyboard)
            // 设置回调
            if (emojiCallback == null) {
                emojiCallback = EmojiCallback { emoji ->
                    EmojiTextHelper.insertEmoji(vb.etInput, emoji)
                }
            }
            vb.layoutEmojiKeyboard.setEmojiCallback(emojiCallback)
            // hideKeyboard cleared focus just before, so the field regains it here and emoji
            // insertion has a cursor.
            vb.etInput.requestFocus()
        }
        // The delayed step receives the mode from before the switch, so it knows whether the panel
        // must be hidden.
        postDelayed({ afterEmojiToggle(isShowingEmoji) }, 50)
    }

    /**
     * 恢复软键盘模式
     */
    private fun afterEmojiToggle(isShowingEmoji: Boolean) {
        // The panel is hidden only when leaving emoji mode; entering emoji mode keeps it shown.
        if (isShowingEmoji) {
            setGone(vb.layoutEmojiKeyboard)
        }
        KeyboardUtil.setSoftInputMode((getContext()), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

}
