package app.chat

/** The app's message type codes (custom messages use 1000 and up). */
object MessageType {
    const val text = 1
    const val image = 2
    const val voice = 3
    const val video = 4

    @JvmStatic fun defaultType(): Int = 0
    @JvmStatic fun audioType(): Int = voice

    /** The four plain types a chat shows (text, image, voice, video), under their caller names. */
    @JvmStatic fun firstSpecialType(): Int = text
    @JvmStatic fun secondSpecialType(): Int = image
    @JvmStatic fun thirdSpecialType(): Int = voice
    @JvmStatic fun fourthSpecialType(): Int = video
    @JvmStatic fun typeOne(): Int = text
    @JvmStatic fun typeTwo(): Int = image
    @JvmStatic fun typeThree(): Int = voice
    @JvmStatic fun typeFour(): Int = video

    object codes {
        @JvmStatic fun text(): Int = MessageType.text
        @JvmStatic fun image(): Int = MessageType.image
        @JvmStatic fun audio(): Int = voice
        @JvmStatic fun video(): Int = MessageType.video
    }
}
