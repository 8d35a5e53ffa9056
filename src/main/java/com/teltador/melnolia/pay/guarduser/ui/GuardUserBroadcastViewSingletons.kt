/*
 * Holds one shared composable lambda that shows GuardUserBroadcastView for a given floating-info
 * value.
 */
package com.teltador.melnolia.pay.guarduser.ui

import androidx.compose.runtime.Composable
import net.zalrelor.base.api.pay.GuardAngleFloatingInfo

internal object GuardUserBroadcastViewSingletons {
    @JvmField
    val content: @Composable (GuardAngleFloatingInfo) -> Unit = { info ->
        GuardUserBroadcastView(info = info)
    }
}
