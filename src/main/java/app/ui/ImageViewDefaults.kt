package app.ui

import android.widget.ImageView

/** Loads url with no placeholder. */
fun ImageView.loadImageWithPlaceholder(url: String?) = loadImageWithPlaceholder(url, 0)
