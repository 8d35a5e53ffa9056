/*
 * Builds the search page's top bar: a back icon, a rounded input field and a search label in one
 * row below the status bar. Typed text lives in local remembered state and is copied to vm.keyword
 * on every change. Tapping the search label hands the current text to vm.search. Back only sets
 * vm.finishPage to true. On first composition the field takes focus and the soft keyboard opens.
 */
package com.teltador.melnolia.user.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.baseui.widget.compose.ScreenMetrics
import com.teltador.baseui.widget.compose.trackClick
import com.teltador.melnolia.appbase.compose.components.JBTextField
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.search.UserSearchVM

@Composable
fun UserSearchTopBarView(vm: UserSearchVM) {
    // The field shows this local value, not vm.keyword; it survives recomposition through
    // remember.
    val inputValue = remember { mutableStateOf("") }
    // Remembered so the requester attached by the focusRequester modifier below is the same one
    // the effect asks for focus.
    val focusRequester = remember { FocusRequester() }
    // Can be null, hence the safe calls wherever the keyboard is shown or hidden.
    val softKeyboard = LocalSoftwareKeyboardController.current

    //Auto get focus
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the bar enters composition, not on each
        // recomposition.
        focusRequester.requestFocus()
        softKeyboard?.show()
    }

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(top = ScreenMetrics.statusBarHeight())
        .height(50.dp),
        verticalAlignment = Alignment.CenterVertically)
    {
        Image(
            painter = painterResource(id = com.teltador.framework.ui.R.drawable.common_icon_back_black),
            contentDescription = "返回按钮",
            modifier = Modifier
                .size(40.dp, 50.dp)
                .trackClick { vm.finishPage.value = true },
            contentScale = ContentScale.Inside
        )

        JBTextField(
            Modifier
                .weight(1.0f)
                .height(34.dp)
                .background(Color(0x1A000000), shape = RoundedCornerShape(17.dp))
                .padding(horizontal = 13.dp)
                .focusRequester(focusRequester),
            inputValue.value,
            14.sp,
            Color(0xFF333333),
            stringResource(id = R.string.user_search_input_hint),
            Color(0xFF999999),
            14.sp,
            true,
            colorResource(id = com.teltador.melnolia.appbase.R.color.theme_color)
        ) { value ->
            inputValue.value = value
            // The keyword follows every keystroke, but a search only starts from the search label.
            vm.keyword = value
        }

        Text(
            text = stringResource(id = com.teltador.melnolia.appbase.R.string.search),
            color = colorResource(id = com.teltador.melnolia.appbase.R.color.theme_color),
            fontSize = 16.sp,
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .trackClick {
                    // With an empty field a tap does nothing: no search, and the keyboard stays
                    // open.
                    if (inputValue.value.isNotEmpty()) {
                        // The keyboard is hidden before the search is started.
                        softKeyboard?.hide()
                        vm.search(inputValue.value)
                    }
                }
        )
    }
}
