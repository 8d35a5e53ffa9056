package com.teltador.melnolia.user.relationship

/**
 * Built from each adapter title; b returns that title, while a and c always return 0.
 */
class TabItem(private val title: String) : hc.a {
  override fun a(): Int = 0

  override fun b(): String = title

  override fun c(): Int = 0
}
