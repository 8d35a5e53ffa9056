/*
 * A full-screen dimmed overlay that shows a checklist of users for batch greeting.
 * setBatchGreetList fills it from a GetBatchGreetListResp with every user pre-checked. The greet
 * button is enabled only while the response allows greeting and at least one user is checked, and
 * tapping it hands the checked users to the Listener. Closing, from the close icon or from a tap
 * on the root view, either passes the free diamond count to the Listener or plays the scale-out
 * animation and hides the view. dismiss clears mResp, so later greet or close taps only dismiss
 * again.
 */
package com.teltador.melnolia.appbase.biz.sayhi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.config4.AppEnvironment
import app.dialog.batchgreet.BatchGreetItem
import app.dialog.batchgreet.BatchGreetListAdapter
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.widget.FMLoadingLayout
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.databinding.DialogBatchGreetListBinding
import app.display.DimenUtil
import app.display.ScreenUtil
import util.ext.isNotBlank

class BatchGreetListDialog : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding = DialogBatchGreetListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null before setBatchGreetList and after dismiss; onGreetClick and onCloseClick treat null as
     * "just dismiss".
     */
    var mResp: GetBatchGreetListResp? = null
    private val adapter = BatchGreetListAdapter()
    private var loadingLayout: FMLoadingLayout? = null

    var mListener: Listener? = null

    init {
        // ARGB color: alpha 0x4F over black gives a translucent dim behind the content.
        setBackgroundColor(0x4F_000000)

        setOnClickListener { onRootClick(it) }
        // The content is 56dp narrower than the screen, for example 1080px minus 56dp.
        binding.contentLayout.layoutParams.width = ScreenUtil.screenWidth() - DimenUtil.dp(56)

        adapter.setOnCheckChangedListener {
            // When greeting is not allowed, check changes never touch the button, so it keeps the
            // disabled state set by setBatchGreetList.
            if (mResp?.canSayHi() != true) return@setOnCheckChangedListener

            if (!it) {
                // Unchecking scans every item: with three items, unchecking the last checked one
                // disables the button, while any remaining check keeps it enabled.
                val isAnyChecked = adapter.data.firstOrNull { item -> item.check == true } != null
                binding.btnStartGreet.isEnabled = isAnyChecked
            } else {
                binding.btnStartGreet.isEnabled = true
            }
        }
        binding.btnStartGreet.setOnClickListener { onGreetClick(it) }
        binding.ivBtnClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onRootClick(view: View) {
        // Routes root taps through the close button so both paths share onCloseClick.
        binding.ivBtnClose.performClick()
    }

    private fun onGreetClick(view: View) {
        if (mResp == null) {
            dismiss()
            return
        }
        if (mResp?.canSayHi() != true) return

        // Keeps adapter order; if nothing is checked, no callback fires.
        val userList = adapter.data.mapNotNull { if (it.check) it.userInfo else null }
        if (userList.isNotEmpty()) {
            mListener?.onGreetUsers(userList)
        }
    }

    private fun onCloseClick(view: View) {
        val resp = mResp
        if (resp == null) {
            dismiss()
            return
        }
        val canSayHi = resp.canSayHi()
        // On this branch the view is not dismissed here; the listener decides what follows.
        if (canSayHi && resp.freeDiamonds > 0) {
            mListener?.onCloseWithFreeDiamonds(resp.freeDiamonds)
        } else {
            dismiss()
        }
    }

    fun dismiss() {
        FMLog.debug(TAG, "dismiss")
        mResp = null
        val animationIn = AnimationUtils.loadAnimation(AppEnvironment.applicationContext, R.anim.dialog_scale_out_anim)
        // fillAfter holds the scaled-out final frame until the view is hidden.
        animationIn.fillAfter = true
        animationIn.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                FMLog.debug(TAG, "dismiss onAnimationEnd")
                // The view stays visible, still covering the screen, until the exit animation
                // finishes.
                setGone()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        binding.mainLayout.startAnimation(animationIn)
    }

    fun show() {
        FMLog.debug(TAG, "show")
        val animationIn = AnimationUtils.loadAnimation(AppEnvironment.applicationContext, R.anim.dialog_scale_in_anim)
        animationIn.fillAfter = true
        animationIn.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                FMLog.debug(TAG, "show onAnimationEnd")
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        binding.mainLayout.startAnimation(animationIn)
        // Made visible right after the scale-in starts, so the first frame is already animated.
        setVisible()
    }

    fun showLoading() {
        // Created once on first use and reused; -1 is MATCH_PARENT, so it covers the whole dialog.
        var layout = loadingLayout
        if (layout == null) {
            //创建loadingView
            layout = FMLoadingLayout(context)
            loadingLayout = layout
            addView(layout, LayoutParams(-1, -1))
        }

        layout.showPlainLoading()
    }

    fun hideLoading() {
        loadingLayout?.hideLoading()
    }

    fun clickGreetButton() {
        // Goes through onGreetClick, including its null and canSayHi checks.
        binding.btnStartGreet.performClick()
    }

    fun setBatchGreetList(resp: GetBatchGreetListResp) {
        this.mResp = resp
        // Replaces any previous list; each user starts checked.
        adapter.setNewData(resp.userList.map { BatchGreetItem(true, it) })

        binding.rv.adapter = this.adapter

        if (resp.tag.isNotBlank()) {
            binding.tvTag.text = resp.tag
            binding.tvTag.setVisible()
        } else {
            binding.tvTag.setGone()
        }

        if (resp.tips.isNotBlank()) {
            binding.tvTips.text = resp.tips
            binding.tvTips.setVisible()
        } else {
            binding.tvTips.setGone()
        }

        // Uses only the flag. With an empty list and canSayHi 1, the button is enabled, but
        // onGreetClick sends nothing.
        binding.btnStartGreet.isEnabled = resp.canSayHi == 1
    }

    interface Listener {
        fun onGreetUsers(userList: List<UserInfo>)
        fun onCloseWithFreeDiamonds(freeDiamonds: Int)
    }

    companion object {
        private const val TAG = "BatchGreetListDialog"
    }
}
