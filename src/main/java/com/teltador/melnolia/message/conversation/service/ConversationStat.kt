package com.teltador.melnolia.message.conversation.service

import com.teltador.baseutil.log.FMLog

/** Logs how the stored conversation list loaded. */
object ConversationStat {
    fun onDbLoaded(size: Int) = FMLog.info("ConversationStat", "db loaded $size")
    fun onDuplicateFound() = FMLog.info("ConversationStat", "duplicates found")
}
