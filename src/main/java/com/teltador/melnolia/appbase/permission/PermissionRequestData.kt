/*
 * Parcelable bundle of permissions plus the title and message strings shown while requesting them.
 */
package com.teltador.melnolia.appbase.permission

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionRequestData(
    val permissionArr: List<String>,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
): Parcelable
