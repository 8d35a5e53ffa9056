package app.kvo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.baseutil.log.FMLog
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.util.concurrent.ConcurrentHashMap

typealias KvoObject = KvoSource
typealias BaseKvo = KvoSource
typealias KvoBaseData = KvoSource
typealias KvoModel = KvoSource
typealias ObservableBase = KvoSource

/**
 * An observable object: fields marked with KvoFieldAnnotation are written through setValue, and
 * every bound KvoBinder hears of the change. Binders are held weakly and never serialized.
 */
open class KvoSource {

    @Transient
    private var binders: MutableList<WeakReference<KvoBinder>>? = null

    /**
     * Writes the field named [name] and notifies binders when the value changed.
     */
    fun setValue(name: String, value: Any?) {
        val field = kvoField(javaClass, name)
        if (field == null) {
            FMLog.warn(TAG, "${javaClass.simpleName} has no kvo field $name")
            return
        }
        val old: Any?
        synchronized(this) {
            old = field.get(this)
            if (old == value) return
            try {
                field.set(this, value)
            } catch (e: IllegalArgumentException) {
                FMLog.error(TAG, "setValue $name=$value: $e")
                return
            }
        }
        dispatch(KvoEvent(this, name, old, value))
    }

    /**
     * Tells binders that [name] changed in place; the event carries the field's current value.
     */
    fun notifyKvoEvent(name: String) {
        val value = getKvoValue(name)
        dispatch(KvoEvent(this, name, value, value))
    }

    internal fun getKvoValue(name: String): Any? = kvoField(javaClass, name)?.get(this)

    internal fun addBinder(binder: KvoBinder) = synchronized(this) {
        val list = binders ?: mutableListOf<WeakReference<KvoBinder>>().also { binders = it }
        if (list.none { it.get() === binder }) list.add(WeakReference(binder))
    }

    internal fun removeBinder(binder: KvoBinder) = synchronized(this) {
        binders?.removeAll { it.get() == null || it.get() === binder }
    }

    private fun dispatch(event: KvoEvent) {
        val targets = synchronized(this) { binders?.mapNotNull { it.get() } } ?: return
        targets.forEach { it.onEvent(event) }
    }

    companion object {
        private const val TAG = "KvoSource"
        private val fieldCache = ConcurrentHashMap<Class<*>, Map<String, Field>>()

        // The first field declared under a name wins, searching the class before its supers.
        private fun kvoField(cls: Class<*>, name: String): Field? = fieldCache.getOrPut(cls) {
            val map = LinkedHashMap<String, Field>()
            var c: Class<*>? = cls
            while (c != null && c != KvoSource::class.java) {
                c.declaredFields.forEach { f ->
                    val a = f.getAnnotation(KvoFieldAnnotation::class.java) ?: return@forEach
                    if (!map.containsKey(a.name)) {
                        f.isAccessible = true
                        map[a.name] = f
                    }
                }
                c = c.superclass
            }
            map
        }[name]
    }
}
