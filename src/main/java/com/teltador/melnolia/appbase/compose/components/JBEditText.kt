/*
 * Draws a bare text input with placeholder text by stacking a BasicTextField and a Text in one
 * Box. The caller owns the value: each edit goes to onValueChange, and the field shows only the
 * text passed back on the next recomposition. The hint sits at the same start-center spot as the
 * typed text.
 */
package com.teltador.melnolia.appbase.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.teltador.melnolia.appbase.R

/**
 * 可自定义 Hint 相关，统一字号
 */
@Composable
fun JBTextField(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    textColor: Color = Color(0xFF333333),
    hint: String = "",
    hintColor: Color = Color(0xFF999999),
    hintFontSize: TextUnit = 16.sp,
    singleLine: Boolean = false,
    cursorColor: Color = colorResource(R.color.theme_color),
    onValueChange: (String) -> Unit
) {
    // The caller's modifier sizes this Box, and the field and hint both align inside it.
    Box(modifier = modifier) {
        // Declared before the hint, so the hint draws over the field.
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            textStyle = TextStyle(
                color = textColor,
                fontSize = fontSize
            ),
            singleLine = singleLine,
            cursorBrush = SolidColor(cursorColor)
        )

        // Hint is shown only while the field is empty
        if (text.isEmpty()) {
            // The hint does not use the field's textStyle, so its size matches the typed text
            // (16.sp each) only by default. Changing fontSize alone makes the two sizes differ.
            Text(
                text = hint,
                modifier = Modifier
                    .align(Alignment.CenterStart),
                color = hintColor,
                fontSize = hintFontSize
            )
        }
    }
}
