/*
 * Shows a bottom sheet with two option buttons and a cancel button, and reports the user's choice
 * to the MenuListener given at construction. The content view is built from the view binding in
 * onCreate, and the window is sized there. Tapping either option calls the matching listener
 * method and then dismisses the dialog; cancel only dismisses.
 */
package com.teltador.melnolia.moment.post

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.teltador.baseui.dialog.FMBottomSheetDialog
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.moment.databinding.MomentPostMenuDialogBinding
import app.display.DimenUtil
import app.display.ScreenUtil

class MomentPostMenuDialog : FMBottomSheetDialog {
	/**
	 * Inflated with no parent when the dialog object is built, then attached as the content view
	 * in onCreate.
	 */
	private val binding = MomentPostMenuDialogBinding.inflate(
		layoutInflater, null, false
	)
	private val listener: MenuListener

	interface MenuListener {
		fun onOptionOne()
		fun onOptionTwo()
	}

	constructor(ctx: Context, listener: MenuListener) : super(ctx) {
		this.listener = listener
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		FMLog.info("TranslucentBottomSheetDialog", "ChatMenuBottomDialog onCreate")
		setContentView(binding.root)

		// Screen width minus 32dp of margins, full height
		window?.setLayout(
			ScreenUtil.screenWidth() - DimenUtil.dp(32),
			ViewGroup.LayoutParams.MATCH_PARENT
		)
		// Setup button click listeners
		binding.btnOptionOne.setOnClickListener { onOptionOneClick(it) }
		binding.btnOptionTwo.setOnClickListener { onOptionTwoClick(it) }
		binding.btnCancel.setOnClickListener { onCancelClick(it) }
	}

	override fun show() {
		super.show()
	}

	/**
	 * The listener runs before dismiss, so the callback fires while the dialog is still showing.
	 */
	private fun onOptionOneClick(view: View) {
		listener.onOptionOne()
		dismiss()
	}

	private fun onOptionTwoClick(view: View) {
		listener.onOptionTwo()
		dismiss()
	}

	private fun onCancelClick(view: View) {
		dismiss()
	}
}
