/*
 * A grid entry: either a moment to display or the add tile.
 */
package com.teltador.melnolia.user.info.moment

import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment

data class UserMomentItem(val moment: Moment? = null, val isAdd: Boolean = false)
