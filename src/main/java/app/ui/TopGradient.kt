package app.ui

import com.teltador.framework.core.activity.BaseNativeActivity

/** The top gradient for an activity given as argument. */
fun showTopGradient(activity: BaseNativeActivity, statusBarPadding: Boolean = true) = activity.showTopGradient(statusBarPadding)
