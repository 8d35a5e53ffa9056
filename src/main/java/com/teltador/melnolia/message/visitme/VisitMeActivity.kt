/*
 * Shows the list of users who visited the current user, on a Compose activity wrapper that
 * supplies the view model. The first page loads in initData and again in onActionClick, and
 * tapping a row opens that visitor's profile through the user module's service. A Clear text in
 * the top bar appears only while the list has items, and it opens a confirmation dialog that asks
 * the view model to clear the list.
 */
package com.teltador.melnolia.message.visitme

import com.teltador.melnolia.user.api.toUserInfoActivity2
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.teltador.baseui.widget.compose.trackClick
import com.teltador.core.axis.Axis
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.compose.BaseComposeActivityWrapper
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.visitme.ui.VisitMeListScreen
import com.teltador.melnolia.user.api.IUserApiService
import app.common.ResourceUtils
import androidx.compose.ui.unit.dp

class VisitMeActivity : BaseComposeActivityWrapper<VisitMeVM>() {
    override fun createParam(): ComposeParam {
        // The title is read from string resources when the param is built.
        return ComposeParam(
            statusBarColor = 0,
            backgroundColor = -1,
            topBarColor = 0,
            title = ResourceUtils.getString(R.string.message_visit_me_title)
        )
    }

    @Composable
    override fun contentScreen(): @Composable () -> Unit {
        return {
            // The click handler looks up IUserApiService through Axis on each tap and starts the
            // profile from this activity, using the visitor's uid.
            VisitMeListScreen(vm = viewModel, itemClick = { visitUserInfo ->
                Axis.getService(IUserApiService::class.java)
                    .toUserInfoActivity2(this@VisitMeActivity, visitUserInfo.uid)
            })
        }
    }

    override fun getViewModelClass(): Class<VisitMeVM> {
        return VisitMeVM::class.java
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Passes the same true argument as onActionClick, so the first load and a later action tap
        // behave alike.
        viewModel.loadFirstPage(true)
    }

    override fun shouldShowBackButton(): Boolean {
        return true
    }

    override fun getEndComponent(): (@Composable ((modifier: Modifier) -> Unit))? {
        // viewModel.items is read each time this slot composes; with an empty list the slot
        // renders nothing, so Clear can't be tapped with nothing to clear.
        return { modifier ->
            if (viewModel.items.isNotEmpty()) {
                Text(
                    modifier = modifier
                        .padding(end = 15.dp)
                        .trackClick { launchClearDialog(this) },
                    text = ResourceUtils.getString(R.string.message_clear),
                    color = Color(0xFF999999)
                )
            }
        }
    }

    /**
     * Reloads from the first page when the wrapper's action is tapped.
     */
    override fun onActionClick() {
        viewModel.loadFirstPage(true)
    }

    private fun launchClearDialog(visitMeActivity: VisitMeActivity) {
        visitMeActivity.showClearDialog()
    }

    companion object {
        /**
         * No extras are put on the intent, so the screen needs no arguments to start.
         */
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, VisitMeActivity::class.java))
        }
    }

    fun showClearDialog() {
        // The confirm text sits on the negative button, whose click clears the list.
        val config = CommonDialogConfig(
            messageRes = R.string.visit_me_clear_dialog_msg,
            negativeButtonRes = R.string.message_clear_dialog_btn_confirm,
            positiveButtonRes = R.string.message_clear_dialog_btn_cancel
        )
        val listener = object : CommonDialog.OnDialogClickListener {
            override fun onPositiveClick(dialog: Dialog) {
                dialog.dismiss()
            }

            // Only this button clears the list; the dialog is dismissed first, and the clear call
            // returns no result here.
            override fun onNegativeClick(dialog: Dialog) {
                dialog.dismiss()
                viewModel.clearVisitMeList()
            }
        }
        // The dialog is built on this activity, so it closes with it.
        CommonDialog(this, config, listener, "VisitMeClearDialog").show()
    }
}
