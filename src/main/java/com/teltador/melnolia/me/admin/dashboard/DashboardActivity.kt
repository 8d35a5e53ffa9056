/*
 * Shows admin dashboard data loaded by DashboardVM: per-rank counts as text and the users in
 * DashboardAdapter. initViews starts the load and attaches the adapter. initListener observes
 * resultLiveData, keeps the latest response in resp, reveals the copy button and fills both views.
 * Copy writes one line per user to the clipboard.
 */
package com.teltador.melnolia.me.admin.dashboard

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.me.databinding.DashboardActivityBinding
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil
import app.ui.showTopGradient
import app.common.ClipboardHelper
import app.viewutil.setVisible

class DashboardActivity : BaseNativeActivity() {

    private val mViewModel: DashboardVM by lazy {
        ViewModelProvider(this).get(DashboardVM::class.java)
    }

    private val vb: DashboardActivityBinding by lazy {
        DashboardActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Stays null until the first result arrives, so copying before then puts an empty string on
     * the clipboard.
     */
    private var resp: DashboardResp? = null

    private val adapter = DashboardAdapter()

    private fun onCopyClick(v: View) {
        val sb = StringBuilder()
        resp?.userList?.forEach {
            sb.append("uid：").append(it.uid).append("; ")
            sb.append("昵称：").append(it.nickname).append("; ")
            // A null rank is appended as the text "null", for example "uid：1; 昵称：a; 等级：null".
            sb.append("等级：").append(it.rank).append("\n")
        }
        ClipboardHelper.from(this).copy(sb.toString())
        ToastUtil.instance.showText("已复制")
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = vb.root).apply {
            titleBarData = TitleBarData("女用户在线数据", backgroundColor = 0)
        }
    }

    override fun initViews() {
        showTopGradient()
        mViewModel.getData()
        vb.mRv.adapter = adapter
    }

    override fun initListener() {
        vb.tvCopy.setOnClickListener {
            onCopyClick(it)
        }
        // LiveData replays its latest value, so the observer still gets a result that arrived
        // before it attached.
        mViewModel.resultLiveData.observe(this) {
            resp = it
            vb.tvCopy.setVisible()
            adapter.setItems(it.userList)
            val sb = StringBuilder()
            it.rankList.forEach {
                // For example, rank "A" with cnt 3 gives the line "A：3人".
                sb.append(it.rank).append("：").append(it.cnt).append("人").append("\n")
            }
            vb.tvInfo.text = sb.toString()
        }
    }

}
