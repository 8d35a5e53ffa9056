/*
 * Tab strip entry that carries only a title; both icon getters return 0.
 */
package com.teltador.melnolia.user.relationship

import com.flyco.tablayout.listener.CustomTabEntity

class TabItem(private val title: String) : CustomTabEntity {
  override fun getTabSelectedIcon(): Int = 0

  override fun getTabTitle(): String = title

  override fun getTabUnselectedIcon(): Int = 0
}
