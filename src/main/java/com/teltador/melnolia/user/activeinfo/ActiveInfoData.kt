/*
 * Holds a list of DataItem as a single adapter row, empty by default.
 */
package com.teltador.melnolia.user.activeinfo

import net.zalrelor.base.api.invite.DataItem

class ActiveInfoData(val datas: List<DataItem> = emptyList())
