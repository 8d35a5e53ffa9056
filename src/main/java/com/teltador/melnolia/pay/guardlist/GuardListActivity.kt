/*
 * Shows the guard list as a routed activity: it gives the base class GuardListVM's class, sets
 * no-op bar colours of zero, and after super.onCreate passes the inherited viewModel to
 * GuardListScreen as the Compose content.
 */
package com.teltador.melnolia.pay.guardlist

import android.os.Bundle
import androidx.activity.compose.setContent
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.compose.BaseComposeActivity
import com.teltador.framework.core.compose.ComposeParam

/**
 * ARouter registers this path, so navigating by this string opens this activity.
 */
@Route(path = "/wallet/guardingList")
class GuardListActivity : BaseComposeActivity<GuardListVM>() {
    override fun getViewModelClass(): Class<GuardListVM> = GuardListVM::class.java

    override fun createParam(): ComposeParam {
        return ComposeParam(
            statusBarColor = 0,
            navigationBarColor = 0
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            GuardListScreen(viewModel)
        }
    }
}
