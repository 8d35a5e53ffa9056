/*
 * A no-argument factory that returns a new ADRepositories on each call.
 */
package com.teltador.melnolia.message.chat

import com.teltador.melnolia.appbase.repositories.ad.ADRepositories

class ChatVMMADRepositories2 :
    Function0<ADRepositories> {
    override fun invoke(): ADRepositories {
        return ADRepositories()
    }
}
