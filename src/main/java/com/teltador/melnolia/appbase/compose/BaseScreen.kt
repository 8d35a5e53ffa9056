/*
 * Builds a full-screen page around a LoadingViewModel: its page state picks which content slot
 * fills the scaffold body, and its loading status is drawn over that slot. Callers can draw a
 * gradient behind a transparent scaffold or use a solid background colour from composeParam. The
 * TopBar overloads turn a string resource into text and pass it to CommonActionBar, and BaseScreen
 * uses that bar as its default top bar.
 */
package com.teltador.melnolia.appbase.compose

import android.annotation.SuppressLint
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import com.teltador.baseui.widget.compose.CommonActionBar
import com.teltador.framework.core.compose.LoadingViewModel
import com.teltador.framework.core.compose.UiState
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.compose.components.GradientBg
import com.teltador.melnolia.appbase.compose.status.ComposeStatusUI
import com.teltador.melnolia.appbase.compose.status.commonEmptyScreen
import com.teltador.melnolia.appbase.compose.status.commonErrorScreen

import app.common.dimension
import app.common.ResourceUtils.getResString

/**
 * The suppression covers reading vm.pageState.value and vm.loadingState2.value directly during
 * composition. The default errorContent captures errorRetry, and the default topBar captures
 * endComponent and closeClick, so endComponent has no effect when a custom topBar is passed.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun BaseScreen(
    vm: LoadingViewModel,
    composeParam: ComposeParam,
    closeClick: () -> Unit,
    errorRetry: (() -> Unit)? = null,
    errorContent: @Composable () -> Unit = {
        commonErrorScreen(errorRetry = errorRetry)
    },
    emptyContent: @Composable () -> Unit = {
        commonEmptyScreen()
    },
    idleContent: @Composable () -> Unit = {
        Box(Modifier)
    },
    content: @Composable () -> Unit,
    endComponent: @Composable (Modifier) -> Unit = { _ -> Box(Modifier) },
    topBar: @Composable () -> Unit = {
        TopBar(composeParam.title,
            composeParam.topBarColor,
            0,
            endComponent = endComponent,
            closeClick = closeClick)
    },
    supportGradientBg: Boolean = false,
    gradientBgRes:Int = R.drawable.common_top_gradient_bg,
) {
    // Both background branches share this body so that state handling stays identical. The
    // scaffold padding p keeps the slots clear of the top bar, and any page state other than the
    // four listed leaves the body empty.
    val scaffoldContent: @Composable (PaddingValues) -> Unit = { p ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(p)) {
            // Shows the slot that matches the current page state
            when (vm.pageState.value) {
                is UiState.Content -> content.invoke()
                is UiState.Error -> errorContent.invoke()
                is UiState.Empty -> emptyContent.invoke()
                is UiState.Idle -> idleContent.invoke()
                else -> {}
            }
            // Because this comes after the state slot in the same Box, the status UI is drawn on
            // top of whichever slot is showing, including the empty body.
            ComposeStatusUI(status = vm.loadingState2.value)
        }
    }

    // In gradient mode, the gradient is the first child of the Box and the scaffold is
    // transparent, so the gradient shows through behind both the top bar and the body.
    if (supportGradientBg){
        Box(modifier = Modifier
            .fillMaxSize()) {
            GradientBg(backgroundColor = composeParam.backgroundColor, gradientBgRes = gradientBgRes)
            Scaffold(
                modifier = Modifier
                    .fillMaxSize(),
                containerColor = Color.Transparent,
                topBar = topBar
            ) { padding -> scaffoldContent(padding) }
        }

    }else {
        // backgroundColor is an ARGB Int, and Color(...) turns it into the scaffold's container
        // colour.
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            containerColor = Color(composeParam.backgroundColor),
            topBar = topBar
        ) { padding -> scaffoldContent(padding) }
    }
}

/**
 * getResString resolves titleRes first, and all other arguments go unchanged to the String
 * overload.
 */
@Composable
fun TopBar(
    @StringRes titleRes: Int,
    @ColorInt backgroundColor: Int = Color.White.toArgb(),
    @ColorInt statusBarColor: Int = 0,
    actionBarHeight: Float = R.dimen.action_bar_height.dimension(),
    endComponent: @Composable (Modifier) -> Unit = { _ -> Box(Modifier) },
    closeClick: () -> Unit
){
    TopBar(
        title = getResString(titleRes),
        backgroundColor = backgroundColor,
        statusBarColor = statusBarColor,
        actionBarHeight = actionBarHeight,
        endComponent = endComponent,
        closeClick = closeClick
    )
}

/**
 * The Float height becomes dp here, the back icon is fixed, the underline is hidden, and pressing
 * back calls closeClick.
 */
@Composable
fun TopBar(
    title: String,
    @ColorInt backgroundColor: Int = Color.White.toArgb(),
    @ColorInt statusBarColor: Int = 0,
    actionBarHeight: Float = R.dimen.action_bar_height.dimension(),
    endComponent: @Composable (Modifier) -> Unit = { _ -> Box(Modifier) },
    closeClick: () -> Unit
) {
    CommonActionBar(
        title = title,
        backgroundColor = backgroundColor,
        statusBarColor = statusBarColor,
        actionBarHeight = actionBarHeight.dp,
        backIconRes = com.teltador.framework.ui.R.drawable.common_icon_back_black,
        showUnderLine = false,
        endComponent = endComponent,
        onBackClick = closeClick
    )
}
