package app.common

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

/** A dimension resource in dp, as a Float. */
@Composable
fun @receiver:DimenRes Int.dimension(): Float = dimensionResource(this).value
