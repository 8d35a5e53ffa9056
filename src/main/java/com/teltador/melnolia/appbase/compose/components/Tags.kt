/*
 * Provides two pill-shaped tag labels, one for a callable user and one for a recently active user,
 * which differ only in string resource and color pair. Each is a single Text whose modifier chain
 * sets an 18dp height, a rounded background and inner padding. Both take their text size from the
 * same dimension resource through dimensionResourceSp.
 */
package com.teltador.melnolia.appbase.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.teltador.baseui.widget.compose.dimensionResourceSp
import com.teltador.melnolia.appbase.R

@Composable
fun FreeCallTagView(modifier: Modifier = Modifier) {
    Text(
        stringResource(id = R.string.user_callable),
        modifier = modifier.height(18.dp).background(
            color = Color(0xFFDBFFF2),
            shape = RoundedCornerShape(10.dp)
        ).padding(horizontal = 5.dp).padding(bottom = 1.dp),
        color = Color(0xFF31C891),
        textAlign = TextAlign.Center,
        fontSize = dimensionResourceSp(id = R.dimen.app_tag_label_text_size))
}

@Composable
fun RecentlyActiveTagView(modifier: Modifier = Modifier) {
    Text(
        stringResource(id = R.string.user_active_recently),
        modifier = modifier.height(18.dp).background(
            color = Color(0xFFFFF0F4),
            shape = RoundedCornerShape(10.dp)
        ).padding(horizontal = 5.dp).padding(bottom = 1.dp),
        color = Color(0xFFFF41B1),
        textAlign = TextAlign.Center,
        fontSize = dimensionResourceSp(id = R.dimen.app_tag_label_text_size))
}
