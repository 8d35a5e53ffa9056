package com.teltador.melnolia.message.conversation

/** The dialog the message list may show when it comes back: none, anti-fraud warning, notification permission, reply-to-earn. */
enum class EConversationDialogType { none, antiFraudWarn, notificationPermission, replyToMakeMoney }
