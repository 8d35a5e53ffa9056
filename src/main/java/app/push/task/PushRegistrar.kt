package app.push.task

import android.content.Context

/** Entry of the vendor push client: init once in the main process; tokens come later from the vendor. */
class PushRegistrar private constructor() {
    @Volatile var isInitialized = false
        private set

    fun init(context: Context, autoInit: Boolean) {
        isInitialized = autoInit || isInitialized
    }

    companion object {
        private val INSTANCE = PushRegistrar()

        @JvmStatic fun getInstance(): PushRegistrar = INSTANCE
    }
}
