/*
 * A no-argument factory that returns a new UserRepositories on each call.
 */
package com.teltador.melnolia.message.chat

import com.teltador.melnolia.appbase.repositories.user.UserRepositories

class ChatVMMUserRepo2 :
    Function0<UserRepositories> {
    override fun invoke(): UserRepositories {
        return UserRepositories()
    }
}
