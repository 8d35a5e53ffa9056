/*
 * Shows a bottom sheet of actions for one conversation: stick or unstick it, delete it, clear its
 * history, or cancel. Each action calls the matching listener method with the same messageData and
 * then dismisses the sheet; cancel only dismisses. The stick button's label follows
 * messageData.top, and showTop controls whether the button is visible.
 */
package app.message.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.viewutil.setVisibleIf
import com.teltador.baseui.dialog.FMBottomSheetDialog
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.DialogMessageMenuBottomBinding
import app.display.DimenUtil
import app.display.ScreenUtil

class MessageMenuBottomDialog(context: Context, val messageData: MessageData, val showTop: Boolean, val listener: MessageMenuListener) : FMBottomSheetDialog(context) {


    interface MessageMenuListener {

        fun onClearHistory(messageData: MessageData)

        fun onStickTop(messageData: MessageData)

        fun onDeleteConversation(messageData: MessageData)
    }

    private val binding: DialogMessageMenuBottomBinding = DialogMessageMenuBottomBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("TranslucentBottomSheetDialog", "MessageMenuBottomDialog onCreate")
        setContentView(binding.root)
        // The sheet is 32dp narrower than the screen and as tall as its parent allows.
        window?.setLayout(ScreenUtil.getScreenWidth() - DimenUtil.dp2px(32), MATCH_PARENT)

        // Only top == 1 counts as already stuck and shows the cancel label; any other value shows
        // the set-top label.
        if (messageData.top == 1) {
            binding.tvMenuStick.setText(R.string.message_cancel_top)
        } else {
            binding.tvMenuStick.setText(R.string.message_set_top)
        }

        binding.tvMenuStick.setOnClickListener {
            onTopClicked(it)
        }
        binding.tvMenuDelete.setOnClickListener {
            onDeleteConversationClicked(it)
        }
        binding.tvMenuClearChatHistory.setOnClickListener {
            onClearHistoryClicked(it)
        }
        binding.tvItemCancel.setOnClickListener {
            onCancelClicked(it)
        }
        // Applied after the click listener is set, so a hidden stick button keeps its listener but
        // cannot be tapped.
        binding.tvMenuStick.setVisibleIf(showTop)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }


    /**
     * Sticking and unsticking share onStickTop, so the listener must read messageData.top to know
     * which one was asked for. The listener runs before dismiss.
     */
    private fun onTopClicked(view: View) {
        listener.onStickTop(messageData)
        dismiss()
    }

    /**
     * The listener is told before the sheet closes, so it runs while the dialog is still showing.
     */
    private fun onDeleteConversationClicked(view: View) {
        listener.onDeleteConversation(messageData)
        dismiss()
    }

    /**
     * Clearing history works like delete: the listener runs first, then the sheet is dismissed.
     */
    private fun onClearHistoryClicked(view: View) {
        listener.onClearHistory(messageData)
        dismiss()
    }

}
