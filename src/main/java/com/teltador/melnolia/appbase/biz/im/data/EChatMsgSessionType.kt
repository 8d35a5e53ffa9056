/*
 * The kind of conversation a chat message belongs to.
 */
package com.teltador.melnolia.appbase.biz.im.data

enum class EChatMsgSessionType { P2P, Team, System, ChatRoom, Other }
