/*
 * Whether a chat message was received or sent.
 */
package com.teltador.melnolia.appbase.biz.im.data

enum class EChatMsgDirection { In, Out }
