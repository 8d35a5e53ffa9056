/*
 * A no-argument factory that builds and returns a new RelationRepositories on each call.
 */
package com.teltador.melnolia.message.chat

import com.teltador.melnolia.appbase.repositories.user.RelationRepositories

class ChatVMMRelationRepo2 : Function0<RelationRepositories> {
    override fun invoke(): RelationRepositories {
        return RelationRepositories()
    }
}
