/*
 * Opens the user level screen, reachable at the /user/level route, as a Compose activity. After
 * the base setup in onCreate, it sets the content to UserLevelScreen and passes it the viewModel
 * exposed by the base class, whose type getViewModelClass supplies.
 */
package com.teltador.melnolia.user.level

import android.os.Bundle
import androidx.activity.compose.setContent
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.compose.BaseComposeActivity
import com.teltador.framework.core.compose.ComposeParam

@Route(path = "/user/level")
class UserLevelActivity : BaseComposeActivity<UserLevelVM>() {

    companion object {}

    override fun getViewModelClass(): Class<UserLevelVM> {
        return UserLevelVM::class.java
    }

    override fun createParam(): ComposeParam {
        return ComposeParam(
            statusBarColor = 0,
            navigationBarColor = 0
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            UserLevelScreen(vm = viewModel)
        }
    }

}
