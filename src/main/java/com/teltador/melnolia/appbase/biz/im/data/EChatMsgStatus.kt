/*
 * Sending and read state of a chat message.
 */
package com.teltador.melnolia.appbase.biz.im.data

enum class EChatMsgStatus { Draft, Sending, Success, Fail, Read, Unread }
