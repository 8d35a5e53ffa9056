/*
 * A no-argument factory that builds and returns a new MessageRepositories on each call.
 */
package com.teltador.melnolia.message.chat

import com.teltador.melnolia.appbase.repositories.message.MessageRepositories

class ChatVMMMsgRepo2 :
    Function0<MessageRepositories> {
    override fun invoke(): MessageRepositories {
        return MessageRepositories()
    }
}
