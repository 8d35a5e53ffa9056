/*
 * Shows an anti-fraud warning dialog whose view binding is inflated when the object is built. The
 * icon is loaded from the item's remark field. The detail view routes to the item's jumpUrl, and
 * the close view dismisses the dialog. The dialog is as wide as the screen minus 50dp.
 */
package antifraud.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.melnolia.message.databinding.DialogAntiFraudWarnBinding
import app.config4.AppEnvironment
import app.dialog.antifraud.AntiFraudWarnDialogItem
import app.glide.loadImage
import app.router2.AppRouter
import app.display.DimenUtil
import app.display.ScreenUtil

class AntiFraudWarnDialog(context: Context, private val warnData: AntiFraudWarnDialogItem) : FMVBBaseDialog(context, "AntiFraudWarnDialog") {
    private val binding: DialogAntiFraudWarnBinding
    init {
        // The binding is inflated without a parent in the init block, so it exists before the base
        // dialog calls createDialogConfigure, which passes binding.root to it.
        binding = DialogAntiFraudWarnBinding.inflate(this.layoutInflater, null, false);
    }

    private fun onDetailClick(view: View) {
        AppRouter.routeUrl(warnData.jumpUrl);
    }

    private fun onCloseClick(view: View) {
        dismiss();
    }

    override fun createDialogConfigure(): FMDialogConfigure {
        // Dialog width example: with a screen width of 1080 and dp(50) returning 150, the width is
        // 930.
        return FMDialogConfigure(binding.root,ScreenUtil.getScreenWidth() - DimenUtil.dp(50));
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        binding.ivIcon.loadImage(warnData.remark);
        binding.vDetail.setOnClickListener { onDetailClick(it) }

        // While the app reports being in the background, both buttons get fixed background colors
        // before their click listeners are attached.
        if (AppEnvironment.instance.isInBackground) {
            binding.vClose.setBackgroundColor(0x7F000000);
            binding.vDetail.setBackgroundColor(0x7F0000FF);
        }
        binding.vClose.setOnClickListener{onCloseClick(it)};

        //调整按钮大小
        val h = DimenUtil.dp(40);
        // Both buttons share the same 40dp height. The close view sits 60dp above its bottom
        // anchor, and the detail view sits 10dp above it.
        var lp = binding.vClose.layoutParams as ViewGroup.MarginLayoutParams;
        lp.height = h;
        lp.bottomMargin = DimenUtil.dp(60);

        lp = binding.vDetail.layoutParams as ViewGroup.MarginLayoutParams;
        lp.height = h;
        lp.bottomMargin = DimenUtil.dp(10);
    }

}
