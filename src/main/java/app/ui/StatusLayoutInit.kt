package app.ui

import com.teltador.framework.core.activity.BaseNativeActivity

/** Puts the activity's status layout (empty/error states) in place. */
fun initStatusLayout(activity: BaseNativeActivity) = activity.ensureStatusLayout()
