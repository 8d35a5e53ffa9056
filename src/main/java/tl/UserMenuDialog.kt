/*
 * A bottom sheet whose rows close the dialog and then report the tap to the Callback. Two flags,
 * set through setBlacked and setHideOnlineStatus, pick the texts of the block and hide-online
 * rows. They also pick the value each of those taps sends, so the owner must set them to the
 * user's current state.
 */
package tl

import android.content.Context
import android.os.Bundle
import com.teltador.baseui.dialog.FMBottomSheetDialog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.user.databinding.DialogUserInfoMenuBottomBinding

/** The menu of another user's profile: remark, hide online status from them, block or unblock, report. */
class UserMenuDialog(context: Context, val userId: Long, private val callback: Callback) : FMBottomSheetDialog(context) {

    interface Callback {
        fun onRemarkClick()

        fun onHideOnlineClick(isHide: Boolean)

        /** 1 blocks the user, 2 unblocks. */
        fun onBlackClick(blackType: Int)

        fun onReportClick()
    }

    /**
     * The binding is inflated at construction, so the setters can update texts before onCreate
     * runs.
     */
    private val binding = DialogUserInfoMenuBottomBinding.inflate(layoutInflater, null, false)
    private var blacked = false
    private var hideOnline = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvItemRemarks.setText(R.string.user_info_menu_remarks)
        binding.tvItemReport.setText(R.string.report)
        binding.tvItemCancel.setText(R.string.dialog_button_cancel)
        binding.tvItemRemarks.setOnClickListener { dismiss(); callback.onRemarkClick() }
        // Sends the state the user asks for, which is the opposite of the current one.
        binding.tvItemHideOnline.setOnClickListener { dismiss(); callback.onHideOnlineClick(!hideOnline) }
        binding.tvItemBlack.setOnClickListener { dismiss(); callback.onBlackClick(if (blacked) 2 else 1) }
        binding.tvItemReport.setOnClickListener { dismiss(); callback.onReportClick() }
        binding.tvItemCancel.setOnClickListener { dismiss() }
        // Applies flags that were set before the dialog was created.
        updateTexts()
    }

    fun setBlacked(blacked: Boolean) {
        this.blacked = blacked
        updateTexts()
    }

    fun setHideOnlineStatus(hide: Boolean) {
        hideOnline = hide
        updateTexts()
    }

    private fun updateTexts() {
        binding.tvItemBlack.setText(if (blacked) R.string.black_cancel_black_user else R.string.black_black_user)
        binding.tvItemHideOnline.setText(
            if (hideOnline) R.string.cancel_hide_online_status_from_user else R.string.hide_online_status_from_user
        )
    }
}
