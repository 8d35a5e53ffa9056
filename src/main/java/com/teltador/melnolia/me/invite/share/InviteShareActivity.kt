/*
 * Shows a full-screen invite share overlay with two modes: a poster gallery (share type 1), whose
 * current poster can be rendered to a JPEG and then shared or saved, and a link panel that shares
 * a random invite entry as a web page. start packs the invite response and the mode into the
 * Intent. initViews reads them back, fills the banner and picks the visible layout through
 * switchShareType. Clicks go to the view model's shareToTarget, and the shareResult LiveData
 * observed in initListener is either handed to ShareManager or reported with a failure toast.
 */
package com.teltador.melnolia.me.invite.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ViewUtil
import com.teltador.baseutil.media.MediaUtil
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.framework.ui.R as UiR
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.appbase.biz.call.BizCallListener
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteShareInfoResp
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.ActivityInviteShareBinding
import com.teltador.share.ShareManager
import com.teltador.share.ShareTarget
import app.common.ClipboardHelper
import app.statusbar.StatusBarConfig
import app.cache.CacheFolders
import app.session.ChatSession
import toast.ToastUtil
import app.viewutil.setGone
import app.viewutil.setVisible
import java.io.File
import java.io.FileOutputStream

class InviteShareActivity : BaseNativeActivity(), BizCallListener {

    companion object {

        /**
         * Writes the response's inviteCode into every shareData item in place before the response
         * is packed, so each poster can show the code from its own item.
         */
        fun start(act: Activity, shareInfo: GetInviteShareInfoResp, shareType: Int) {
            val dataList = shareInfo.shareData
            dataList.forEach {
                it.inviteCode = shareInfo.inviteCode
            }
            act.startActivity(Intent(act, InviteShareActivity::class.java)
                    .putExtra("invite_info", shareInfo)
                    .putExtra("share_type", shareType))
        }
    }

    private val mBinding: ActivityInviteShareBinding by lazy {
        ActivityInviteShareBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val mViewModel: InviteShareViewModel by lazy {
        ViewModelProvider(this).get(InviteShareViewModel::class.java)
    }

    /**
     * Set in initViews from the Intent extra; the click and banner-position code read it, so they
     * need initViews to have run first.
     */
    private lateinit var mInviteInfo: GetInviteShareInfoResp
    private val mAdapter = InviteShareAdapter()
    // 1: 海报图片分享
    private var shareType: Int = 1


    private fun onCloseClick(view: View) {
        finish()
    }
    /**
     * shareData is the entry at the banner's current page, looked up by index in the adapter; the
     * link-mode WeChat buttons ignore it and pick a random entry instead.
     */
    private fun onShareClick(view: View) {
        val shareData = mAdapter.getData(mBinding.vBanner.currentItem)
        when(view) {
            mBinding.tvShareWeChatSession -> { //微信好友
                // Renders the visible poster to a file first; if that fails the path is null and
                // the share request is still sent with it.
                val filePath = generatePosterFile()
                mViewModel.shareToTarget(ShareTarget.WeChatSession, shareData, shareType, filePath)
            }

            mBinding.tvShareWebWeChatSession -> { //微信好友随机分享
                // randomOrNull is null only for an empty list, and then the click is dropped by
                // returning.
                mViewModel.shareToTarget(ShareTarget.WeChatSession, mInviteInfo.shareData.randomOrNull() ?: return, shareType)
            }

            mBinding.tvShareWeChatTimeLine -> { //分享海报 微信朋友圈
                val filePath = generatePosterFile()
                mViewModel.shareToTarget(ShareTarget.WeChatTimeline, shareData, shareType, filePath)
            }

            mBinding.tvShareWebWeChatTimeLine -> { //微信朋友圈随机分享
                mViewModel.shareToTarget(ShareTarget.WeChatTimeline, mInviteInfo.shareData.randomOrNull() ?: return, shareType)
            }

            mBinding.tvShareLink,
            mBinding.tvShareWebCopy -> { //复制链接
                ClipboardHelper.get(this).copy(shareData.copyWeb)
                ToastUtil.showResource(AppBaseR.string.app_copy_success_tips)
            }

            // Switches from the link panel to the poster gallery within the same screen.
            mBinding.tvShareWebPoster -> {
                switchShareType(1)
            }

            mBinding.ivClose, mBinding.ivWebClose -> { //关闭
                finish()
            }


            mBinding.tvShareSave -> { //保存海报到相册
                // Saves to the gallery only; the returned path is not used here.
                generatePosterFile(true)
            }
        }
    }

    override fun initViews() {
        // Both extras come from start; without the invite info the method returns before touching
        // the banner.
        val inviteInfo = intent?.getSerializableExtra("invite_info") as? GetInviteShareInfoResp ?: return
        this.mInviteInfo = inviteInfo
        // This local value shadows the field; switchShareType stores it into the field.
        val shareType = intent?.getIntExtra("share_type", 1) ?: 1
        //海报
        mBinding.vBanner.setAdapter(mAdapter, false)
        mBinding.vBanner.setDatas(inviteInfo.shareData)
        mBinding.vBanner.setBannerGalleryEffect(40, 12, 0.95f)
        switchShareType(shareType)
    }

    override fun initListener() {
        // Taps on the root layout that no child consumes close the screen.
        mBinding.layoutShareRoot.setOnClickListener { view -> onCloseClick(view) }
        val onShareClick = View.OnClickListener { view ->
            onShareClick(view)
        }
        mBinding.tvShareWeChatSession.setOnClickListener(onShareClick)
        mBinding.tvShareWeChatTimeLine.setOnClickListener(onShareClick)
        mBinding.tvShareLink.setOnClickListener(onShareClick)
        mBinding.tvShareSave.setOnClickListener(onShareClick)
        mBinding.tvShareWebWeChatSession.setOnClickListener(onShareClick)
        mBinding.tvShareWebWeChatTimeLine.setOnClickListener(onShareClick)
        mBinding.tvShareWebCopy.setOnClickListener(onShareClick)
        mBinding.tvShareWebPoster.setOnClickListener(onShareClick)
        mBinding.ivClose.setOnClickListener(onShareClick)
        mBinding.ivWebClose.setOnClickListener(onShareClick)
        // A null entity is how the view model reports a failed build or download callback; any
        // other value goes straight to ShareManager with this activity as context.
        mViewModel.shareResult.observe(this, Observer {
            if (it == null) {
                ToastUtil.showResourceLong(R.string.invite_share_failed_tips)
            } else {
                ShareManager.share(this, it)
            }
        })
    }

    private fun initBannerPosition() {
        // With more than two posters the gallery opens on index 1, so 3 posters start on the
        // middle one; with one or two it stays on index 0.
        if (mInviteInfo.shareData.size > 2) {
            mBinding.vBanner.setCurrentItem(1, false)
        }
    }

    override fun createConfig(): StatusBarConfig =
            StatusBarConfig(rootView = mBinding.root).apply {
                setStatusBarLight(false)
                // ARGB value: alpha 0x8F (143 of 255, about 56%) over black, a translucent black.
                backgroundColor = 0x8F000000.toInt()
                // 0 is fully transparent.
                statusBarColor = 0
            }

    override fun finish() {
        super.finish()
        // Same fade pair as in onCreate, so the screen fades both on opening and on closing.
        overridePendingTransition(UiR.anim.fade_in, UiR.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(UiR.anim.fade_in, UiR.anim.fade_out)
    }

    /**
     * Returns the absolute path of the written JPEG, or null when the current page has no laid-out
     * holder, the view cannot be drawn to a bitmap, compression fails, or a requested gallery save
     * fails; only the last three show a toast.
     */
    private fun generatePosterFile(toGallery: Boolean = false): String? {
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so the holder at the
        // banner's current item is the poster on screen.
        val recyclerView = mBinding.vBanner.viewPager2.getChildAt(0) as RecyclerView
        val holder = recyclerView.findViewHolderForLayoutPosition(mBinding.vBanner.currentItem)
                ?: return null
        val bitmap = ViewUtil.createBitmapFromView(holder.itemView) ?: run {
            ToastUtil.showResourceLong(R.string.invite_share_poster_generate_failed_tips)
            return null
        }
        // Fixed file name in the cache folder, so each call overwrites the previous poster.
        val path = File(CacheFolders.getCacheDir(ChatSession.app()), "share_poster.jpg")
        // JPEG at quality 90; use closes the stream whether or not compress succeeds, and a false
        // return counts as failure.
        if (!FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }) {
            ToastUtil.showResourceLong(R.string.invite_share_poster_generate_failed_tips)
            return null
        }
        if (toGallery) {
            // After a successful save the cache file's path is still returned.
            if (MediaUtil.saveImage(path.absolutePath)) {
                ToastUtil.showResource(R.string.invite_share_poster_generate_success_tips)
            } else {
                ToastUtil.showResourceLong(R.string.invite_share_poster_generate_failed_tips)
                return null
            }
        }
        return path.absolutePath
    }

    private fun switchShareType(type: Int) {
        this.shareType = type
        // Type 1 shows the poster layout; every other value shows the link layout.
        if (type == 1) {
            mBinding.layoutTypeImage.setVisible()
            mBinding.layoutWeb.setGone()
            // Deferred by 20 ms rather than run at once, after the poster layout has just been
            // made visible.
            mBinding.root.postDelayed({
                initBannerPosition()
            }, 20)
        } else {
            mBinding.layoutWeb.setVisible()
            mBinding.layoutTypeImage.setGone()
        }
    }
}
