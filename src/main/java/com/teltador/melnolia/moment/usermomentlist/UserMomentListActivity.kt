/*
 * Shows the moments of one user. It hosts MomentListFragment with the routed uid and titles the
 * page "<nickname>的动态", or "动态" when there is no usable nickname. If no nickname was passed, the
 * user is fetched through UserMomentListVM, and the observer in initListener updates the title
 * when the result arrives.
 */
package com.teltador.melnolia.moment.usermomentlist

import app.arouter.ARouterProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.showTopGradient
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.moment.R
import com.teltador.melnolia.moment.databinding.ActivityUserMomentListBinding
import com.teltador.melnolia.moment.list.MomentListFragment
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import util.ext.isNotBlank

@Route(path = "/moment/userMomentList")
class UserMomentListActivity : BaseNativeActivity() {

    /**
     * Inflation is deferred until vb is first read.
     */
    private val bindingLazy = lazy { ActivityUserMomentListBinding.inflate(LayoutInflater.from(this)) }
    private val vb: ActivityUserMomentListBinding get() = bindingLazy.value

    private val viewModelLazy = lazy { ViewModelProvider(this)[UserMomentListVM::class.java] }
    private val mVM: UserMomentListVM get() = viewModelLazy.value

    /**
     * The Autowired fields are filled by ARouterProvider.inject in initArguments. uid stays 0 when
     * nothing is passed.
     */
    @Autowired(name = "uid")
    @JvmField
    var uid: Long = 0

    @Autowired(name = "nickname")
    @JvmField
    var nickname: String? = null

    override fun createConfig(): StatusBarConfig =
        StatusBarConfig(contentView = vb.root).apply {
            setFitsSystemWindows(false)
            setTitleBar(TitleBarData(nickname.buildTitle(), rightIcon = 0))
        }

    override fun initViews() {
        // A blank but non-empty nickname such as " " skips the fetch and still gives the title
        // "动态".
        if (nickname.isNullOrEmpty()) {
            mVM.getUser(uid)
        } else {
            setActionBarTitle(nickname.buildTitle())
        }
    }

    override fun initArguments(bundle: Bundle?) {
        ARouterProvider.inject(this)
        showTopGradient()
        val fragment = MomentListFragment()
        val args = Bundle()
        // These fixed arguments go to MomentListFragment, together with the injected uid.
        args.putInt("tab_id", 3)
        args.putBoolean("attach_to_root", false)
        args.putLong("uid", uid)
        fragment.arguments = args
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        supportFragmentManager.beginTransaction().add(R.id.layoutContent, fragment).commitAllowingStateLoss()
    }

    private fun String?.buildTitle(): String {
        // "abc" becomes "abc的动态". A null or blank receiver gives "动态".
        return if (isNotBlank()) "$this${"的动态"}" else "动态"
    }

    override fun initListener() {
        mVM.userLiveData.observe(this) {
            // Storing the fetched name means later buildTitle calls use it.
            nickname = it.nickname
            setActionBarTitle(nickname.buildTitle())
        }
    }

    companion object {
        fun start(activity: Activity, uid: Long, nickname: String?) {
            // The extra keys match the Autowired names, so injection can read them.
            activity.startActivity(Intent(activity, UserMomentListActivity::class.java)
                .putExtra("uid", uid)
                .putExtra("nickname", nickname))
        }
    }
}
