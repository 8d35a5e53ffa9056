/*
 * Builds a Compose page from hooks that subclasses override. onCreate wraps contentScreen in
 * BaseScreen and passes it the view model, the page param, back handling, an optional retry and
 * either a default or a custom top bar. Each hook is read once, when setContent first composes.
 */
package com.teltador.melnolia.appbase.compose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.teltador.framework.core.compose.BaseComposeActivity
import com.teltador.framework.core.compose.LoadingViewModel

/** A Compose page on BaseScreen: the top bar with back button, the page states and the loading overlay. */
abstract class BaseComposeActivityWrapper<T : LoadingViewModel> : BaseComposeActivity<T>() {

    @Composable
    abstract fun contentScreen(): @Composable () -> Unit

    open fun shouldShowBackButton(): Boolean = true

    open fun hasAction(): Boolean = true

    open fun onActionClick() {}

    open fun getEndComponent(): (@Composable (Modifier) -> Unit)? = null

    open fun getCustomTopBar(): (@Composable () -> Unit)? = null

    /**
     * Only calls hideLoading on the view model; the content itself is not rebuilt.
     */
    fun reloadContent() {
        viewModel.hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // A missing end component becomes an empty composable, so BaseScreen and the default
            // TopBar always receive one.
            val endComponent: @Composable (Modifier) -> Unit = getEndComponent() ?: { _ -> }
            // When shouldShowBackButton is false, the close click does nothing.
            val closeClick = { if (shouldShowBackButton()) finish() }
            // errorRetry is null when hasAction is false, so the error state gets no retry action.
            BaseScreen(
                vm = viewModel,
                composeParam = param,
                closeClick = closeClick,
                errorRetry = if (hasAction()) ({ onActionClick() }) else null,
                content = contentScreen(),
                endComponent = endComponent,
                topBar = getCustomTopBar() ?: {
                    // Status bar colour 0. The default bar shares endComponent and closeClick with
                    // BaseScreen.
                    TopBar(param.title, param.topBarColor, 0, endComponent = endComponent, closeClick = closeClick)
                }
            )
        }
    }
}
