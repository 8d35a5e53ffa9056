/*
 * Keeps (key, source) bindings under a lock on the list, registers itself on each source, and
 * routes each KvoEvent to the observer's annotated methods whose name and source class match.
 * Handler methods are found once per observer class by reflection and cached in a shared map. A
 * counter of running handler calls lets add skip initial events while a handler is running.
 */
package app.kvo

import android.os.Looper
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Binds [observer]'s KvoMethodAnnotation methods to KvoSources. Binding sends each matching
 * method the source's current value as an initial event (not when it binds from inside one of those
 * methods, which would call itself again); later changes arrive on the main
 * thread. Sources are compared by identity. Unbind when the observer goes away.
 */
class KvoBinder(private val observer: Any) {

    /**
     * The key is null for sources bound by bind or update(source); keyed ones are removed by
     * clear(key).
     */
    private class Binding(val key: String?, val source: KvoSource)

    private val bindings = mutableListOf<Binding>()

    /**
     * Nesting depth of observer method calls now running; while it is above zero, add binds
     * without sending initial values.
     */
    private var delivering = 0

    /**
     * Lazy, so the reflective scan runs on the first bind or event, not at construction.
     */
    private val methods: List<Pair<KvoMethodAnnotation, Method>> by lazy { observerMethods(observer.javaClass) }

    fun bind(source: KvoSource?) {
        source?.let { add(null, it) }
    }

    fun observe(source: KvoSource?) = bind(source)

    /**
     * Replaces any bound source of the same class by [source] and sends its current values.
     */
    fun update(source: KvoSource) {
        // Matching is by exact runtime class, so a subclass source is not replaced. The matches
        // are copied inside the lock so that remove can take the lock again for each one.
        synchronized(bindings) { bindings.filter { it.source.javaClass == source.javaClass } }.forEach { remove(it) }
        add(null, source)
    }

    /**
     * Binds [source] under [key], replacing what the key held.
     */
    fun update(key: String, source: KvoSource?) {
        // With a null source this only clears the key.
        clear(key)
        source?.let { add(key, it) }
    }

    fun register(key: String, source: KvoSource?) = update(key, source)

    fun isBound(source: KvoSource?): Boolean =
        source != null && synchronized(bindings) { bindings.any { it.source === source } }

    fun isBoundTo(source: KvoSource?) = isBound(source)

    fun isObserving(source: KvoSource?) = isBound(source)

    fun clear(key: String) {
        synchronized(bindings) { bindings.filter { it.key == key } }.forEach { remove(it) }
    }

    fun unregister(key: String) = clear(key)

    fun unbindAll() {
        synchronized(bindings) { bindings.toList() }.forEach { remove(it) }
    }

    fun unbind() = unbindAll()

    fun clear() = unbindAll()

    fun clearAll() = unbindAll()

    fun release() = unbindAll()

    internal fun onEvent(event: KvoEvent) {
        // Events raised on the main thread are delivered at once. Others are posted, and an unbind
        // before the post runs drops them through the check in deliver.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event)
        } else {
            FMTaskExecutor.inst.postToMain { deliver(event) }
        }
    }

    private fun add(key: String?, source: KvoSource) {
        synchronized(bindings) {
            // A source that is already bound, under any key, keeps its first binding and gets no
            // second initial event.
            if (bindings.any { it.source === source }) return
            bindings.add(Binding(key, source))
        }
        source.addBinder(this)
        if (delivering > 0) return
        methods.filter { it.first.sourceClass.java.isInstance(source) }.forEach { (a, m) ->
            val value = source.getKvoValue(a.name)
            // Old and new values are both the current value, so the handler sees no change on the
            // initial call.
            call(m, KvoEvent(source, a.name, value, value, true))
        }
    }

    private fun remove(binding: Binding) {
        val last = synchronized(bindings) {
            bindings.remove(binding)
            // The source is told to drop this binder only when none of its bindings is left.
            bindings.none { it.source === binding.source }
        }
        if (last) binding.source.removeBinder(this)
    }

    private fun deliver(event: KvoEvent) {
        // Drops events from sources unbound between the post and the delivery.
        if (!isBound(event.source)) return
        methods.filter { it.first.name == event.name && it.first.sourceClass.java.isInstance(event.source) }
            .forEach { call(it.second, event) }
    }

    private fun call(method: Method, event: KvoEvent) {
        delivering++
        try {
            method.invoke(observer, event)
        } catch (e: InvocationTargetException) {
            // Rethrows the handler's own exception instead of the reflection wrapper.
            throw e.targetException
        } finally {
            // The finally block keeps the counter right even when the handler throws.
            delivering--
        }
    }

    companion object {
        private const val TAG = "KvoBinder"
        private val methodCache = ConcurrentHashMap<Class<*>, List<Pair<KvoMethodAnnotation, Method>>>()

        // Lets a caller name the source type it binds, e.g. KvoBinder<MessageData>(this).
        operator fun <T> invoke(observer: Any): KvoBinder = KvoBinder(observer)

        private fun observerMethods(cls: Class<*>) = methodCache.getOrPut(cls) {
            val list = mutableListOf<Pair<KvoMethodAnnotation, Method>>()
            var c: Class<*>? = cls
            while (c != null && c != Any::class.java) {
                c.declaredMethods.forEach { m ->
                    val a = m.getAnnotation(KvoMethodAnnotation::class.java) ?: return@forEach
                    if (m.parameterTypes.size != 1 || m.parameterTypes[0] != KvoEvent::class.java) {
                        FMLog.warn(TAG, "${cls.simpleName}.${m.name} must take one KvoEvent")
                        return@forEach
                    }
                    // The first method of a name wins. Subclasses are scanned first, so an
                    // override hides the superclass copy, and same-named overloads collapse to
                    // one.
                    if (list.none { it.second.name == m.name }) {
                        // Lets private handlers be invoked.
                        m.isAccessible = true
                        list.add(a to m)
                    }
                }
                c = c.superclass
            }
            list
        }
    }
}
