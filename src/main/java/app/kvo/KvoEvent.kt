package app.kvo

/**
 * One change of [name] on [source]. An initial (sticky) event is the current value sent on bind.
 */
class KvoEvent(
    @JvmField val source: KvoSource,
    @JvmField val name: String,
    @JvmField val oldValue: Any?,
    @JvmField val newValue: Any?,
    @JvmField val isInitial: Boolean = false
) {
    val value: Any? get() = newValue

    val isEmpty: Boolean get() = newValue == null

    @get:JvmName("stickyNotify")
    val isStickyNotify: Boolean get() = isInitial

    fun getNewValue(): Any? = newValue

    @Suppress("UNCHECKED_CAST")
    fun <T> newValue(): T? = newValue as T?

    fun isInitial(): Boolean = isInitial

    fun isStickyNotify(): Boolean = isInitial

    // The sticky event on bind carries no change.
    fun isIgnored(): Boolean = isInitial

    override fun toString() = "KvoEvent($name, $oldValue -> $newValue, initial=$isInitial)"
}
