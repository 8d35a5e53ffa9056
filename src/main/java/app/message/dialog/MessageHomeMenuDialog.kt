/*
 * Shows a full-screen dialog of on/off switches for five message settings. Each setting has a
 * string id shared by MenuItemData, the UserConfigModel config key and the click routing. onCreate
 * reveals only the rows whose ids appear in items and sets each icon from the item's selection
 * state. bindSwitches re-reads the stored user config, refreshes the icons and writes the status
 * back into matching items. A tap changes nothing by itself: it sends the inverted state to the
 * listener, and the icons update only when bindSwitches runs.
 */
package app.message.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.Group
import app.userconfig.UserConfigModel
import app.viewutil.setVisible
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.baseui.widget.JBImageView
import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.DialogMessageHomeMenuBinding
import app.display.DimenUtil
import app.display.ScreenUtil
import zg.MenuItemData

/**
 * items decides which rows appear and holds their titles. listener receives every toggle request,
 * together with this dialog so it can call bindSwitches.
 */
class MessageHomeMenuDialog(context: Context, val items: List<MenuItemData>, val listener: MessageHomeMenuListener) : FMVBBaseDialog(context, "MessageHomeMenuDialog"), View.OnClickListener {

    interface MessageHomeMenuListener {

        fun onItemSwitched(messageMenuDialog: MessageHomeMenuDialog, itemId: String, isOn: Boolean)

    }

    /**
     * Inflated without a parent at construction, so binding.root exists both for
     * createDialogConfigure and for onCreate.
     */
    private val binding: DialogMessageHomeMenuBinding = DialogMessageHomeMenuBinding.inflate(layoutInflater, null, false)


    override fun createDialogConfigure(): FMDialogConfigure {
        return FMDialogConfigure(
            binding.root,
            DimenUtil.dp2px(140),
            ScreenUtil.getScreenHeight(),
            0.1f
        )
    }


    /**
     * Returns the first item with this id, or null. On null, toggleItem and bindSwitch leave their
     * item untouched.
     */
    private fun findItem(itemId: String): MenuItemData? {
        return items.firstOrNull { it.id == itemId }
    }


    private fun updateSwitchIcon(view: JBImageView, isOn: Boolean) {
        if (isOn) {
            view.setImageResource(R.drawable.message_icon_switch_on)
        } else {
            view.setImageResource(R.drawable.message_icon_switch_off)
        }
    }

    /**
     * Reports the negation of the item's current selection; for example, a selected item sends
     * isOn = false. The item and the icon are left unchanged until bindSwitches runs.
     */
    private fun toggleItem(itemId: String) {
        val item = findItem(itemId) ?: return
        listener.onItemSwitched(this, itemId, !item.isSelected())
    }


    /**
     * Makes the row's group visible; rows for ids missing from items keep the visibility set in
     * the layout.
     */
    private fun bindItem(group: Group, title: JBTextView, switch: JBImageView, item: MenuItemData) {
        val isOn = item.isSelected()
        title.text = item.title
        group.setVisible()
        updateSwitchIcon(switch, isOn)
    }

    fun bindSwitches() {
        bindSwitch("SYS_GREET", binding.tvTitleSysGreet, binding.ivSysGreetSwitch)
        bindSwitch("STRANGER_MESSAGE", binding.tvTitleStrangerMessage, binding.ivStrangerMessageSwitch)
        bindSwitch("CALL_INVITE", binding.tvTitleCallInvite, binding.ivCallInviteSwitch)
        bindSwitch("ACCEPT_VIDEO_MATCH", binding.tvTitleCallPair, binding.ivCallPairSwitch)
        bindSwitch("DISCOUNT_CALL_DIALOG", binding.tvTitleDiscountCallDialog, binding.ivDiscountCallDialogSwitch)
    }


    /**
     * Returns with no change when no config exists for the key. Otherwise the icon follows the
     * config even if no matching item exists, and a matching item gets status 1 for on and 0 for
     * off.
     */
    private fun bindSwitch(configKey: String, title: JBTextView, switch: JBImageView) {
        val info: UserConfigInfo = UserConfigModel.findConfig(configKey) ?: return
        updateSwitchIcon(switch, info.on())
        findItem(configKey)?.let { item ->
            title.text = item.title
            item.setStatus(if (info.on()) 1 else 0)
        }
    }


    /**
     * A row's title and switch both route to the same toggle. Clicks on any other view do nothing.
     */
    override fun onClick(v: View?) {
        when {
            v == binding.tvTitleSysGreet || v == binding.ivSysGreetSwitch -> {
                toggleItem("SYS_GREET")
            }

            v == binding.tvTitleStrangerMessage || v == binding.ivStrangerMessageSwitch -> {
                toggleItem("STRANGER_MESSAGE")
            }

            v == binding.tvTitleCallInvite || v == binding.ivCallInviteSwitch -> {
                toggleItem("CALL_INVITE")
            }

            v == binding.tvTitleCallPair || v == binding.ivCallPairSwitch -> {
                toggleItem("ACCEPT_VIDEO_MATCH")
            }

            v == binding.tvTitleDiscountCallDialog || v == binding.ivDiscountCallDialogSwitch -> {
                toggleItem("DISCOUNT_CALL_DIALOG")
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The window fills the screen, so rootLayout covers the whole screen and a tap outside the
        // rows reaches its dismiss handler.
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        setCanceledOnTouchOutside(true)

        // Ids other than these five are skipped, so they get no row.
        items.forEach {
            when (it.id) {
                "SYS_GREET" -> bindItem(binding.groupSysGreet, binding.tvTitleSysGreet, binding.ivSysGreetSwitch, it)
                "STRANGER_MESSAGE" -> bindItem(binding.groupStrangerMessage, binding.tvTitleStrangerMessage, binding.ivStrangerMessageSwitch, it)
                "CALL_INVITE" -> bindItem(binding.groupCallInvite, binding.tvTitleCallInvite, binding.ivCallInviteSwitch, it)
                "ACCEPT_VIDEO_MATCH" -> bindItem(binding.groupCallPair, binding.tvTitleCallPair, binding.ivCallPairSwitch, it)
                "DISCOUNT_CALL_DIALOG" -> bindItem(binding.groupDiscountCallDialog, binding.tvTitleDiscountCallDialog, binding.ivDiscountCallDialogSwitch, it)
            }
        }

        binding.tvTitleSysGreet.setOnClickListener(this)
        binding.ivSysGreetSwitch.setOnClickListener(this)
        binding.tvTitleStrangerMessage.setOnClickListener(this)
        binding.ivStrangerMessageSwitch.setOnClickListener(this)
        binding.tvTitleCallInvite.setOnClickListener(this)
        binding.ivCallInviteSwitch.setOnClickListener(this)
        binding.tvTitleCallPair.setOnClickListener(this)
        binding.ivCallPairSwitch.setOnClickListener(this)
        binding.tvTitleDiscountCallDialog.setOnClickListener(this)
        binding.ivDiscountCallDialogSwitch.setOnClickListener(this)

        binding.rootLayout.setOnClickListener {
            dismiss()
        }
    }
}
