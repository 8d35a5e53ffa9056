package com.teltador.melnolia.message.commonphrases

/** The quick phrases list changed on the server; chat input layouts reload it. */
class CommonPhrasesUpdateEvent
