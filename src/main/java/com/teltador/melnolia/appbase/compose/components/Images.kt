/*
 * Compose image helpers. Drawable resources are drawn with Compose's Image, while url images are
 * loaded with Glide into an ImageView hosted in AndroidView. The lowercase and Jb-prefixed
 * functions forward to the two JBImage overloads with other parameter orders or defaults. The
 * rounded and avatar variants clip the modifier before handing it to the url JBImage, so every url
 * image path ends in the same Glide load.
 */
package com.teltador.melnolia.appbase.compose.components

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.teltador.melnolia.appbase.R

@Composable
fun JBImage(modifier: Modifier, @DrawableRes resId: Int, contentScale: ContentScale = ContentScale.Fit) {
    Image(painter = painterResource(resId), contentDescription = null, modifier = modifier, contentScale = contentScale)
}

/** An image loaded from a url with Glide. */
@Composable
fun JBImage(modifier: Modifier, url: String?, contentScale: ContentScale = ContentScale.Crop, @DrawableRes placeholder: Int = 0) {
    // Compose scales map to the nearest ImageView scale type. Fit, FillWidth, FillHeight and
    // Inside become FIT_CENTER, FillBounds becomes FIT_XY, and any other scale, such as Crop or
    // None, becomes CENTER_CROP.
    val scaleType = when (contentScale) {
        ContentScale.Fit, ContentScale.FillWidth, ContentScale.FillHeight, ContentScale.Inside -> ImageView.ScaleType.FIT_CENTER
        ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
        else -> ImageView.ScaleType.CENTER_CROP
    }
    // factory builds the ImageView once, and update sets the scale type and starts a Glide load of
    // the url into it.
    AndroidView(
        factory = { ImageView(it).apply { adjustViewBounds = true } },
        modifier = modifier,
        update = { iv ->
            iv.scaleType = scaleType
            Glide.with(iv).load(url).placeholder(placeholder).into(iv)
        }
    )
}

/**
 * Same as the resource JBImage, with a default Modifier.
 */
@Composable
fun jbImage(modifier: Modifier = Modifier, @DrawableRes resId: Int, contentScale: ContentScale = ContentScale.Fit) {
    JBImage(modifier, resId, contentScale)
}

/**
 * Uses the url JBImage's defaults: Crop and no placeholder.
 */
@Composable
fun JbGlideImage(modifier: Modifier, url: String?) {
    JBImage(modifier, url)
}

/**
 * Takes the url first and defaults to Crop, with no placeholder.
 */
@Composable
fun jbGlideImage(url: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) {
    JBImage(modifier, url, contentScale)
}

/** A url image clipped to rounded corners, with an optional border. */
@Composable
fun GlideRoundedImage(
    modifier: Modifier,
    url: String?,
    radius: Dp,
    borderColor: Color = Color.Transparent,
    borderWidth: Dp = 0.dp,
    showPlaceholder: Boolean = false
) {
    // The same shape clips the image and draws the border, so the border follows the rounded edge.
    // A borderWidth of 0 draws no border.
    val shape = RoundedCornerShape(radius)
    JBImage(
        modifier.clip(shape).border(borderWidth, borderColor, shape),
        url,
        placeholder = if (showPlaceholder) R.drawable.shape_intimacy_list_avatar_default_bg else 0
    )
}

@Composable
fun glideRoundedImage(
    url: String?,
    modifier: Modifier = Modifier,
    size: Dp = 0.dp,
    showPlaceholder: Boolean = false,
    radius: Dp = size,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    isCircle: Boolean = false,
    showVip: Boolean = false,
) {
    // isCircle adds a circle clip before the rounded one. radius defaults to size, which is used
    // only as that default. For example, size 40.dp gives a 40.dp corner radius.
    GlideRoundedImage(if (isCircle) modifier.clip(CircleShape) else modifier, url, radius, borderColor, borderWidth, showPlaceholder)
}

/** A round avatar on a coloured ring. */
@Composable
fun JBAvatarImage(
    modifier: Modifier,
    url: String?,
    radius: Dp,
    background: Color = Color.Transparent,
    strokeWidth: Dp = 0.dp,
    showPlaceholder: Boolean = false
) {
    val shape = RoundedCornerShape(radius)
    // The background colour fills behind the image and is also passed as the border colour, so
    // strokeWidth draws a ring in that colour.
    GlideRoundedImage(modifier.clip(shape).background(background, shape), url, radius, background, strokeWidth, showPlaceholder)
}
