/*
 * Holds one shared Context and fans it out to listeners. setContext stores it and calls every
 * registered listener. addListener first hands a newcomer the current context, if there is one, so
 * the listener learns of it whether it registers before or after. clearContext only drops the
 * reference and notifies no one.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 上下文管理类,管理应用的上下文信息并通知监听者。
 */
class ContextManager {

    // @Volatile确保写入对所有线程立即可见
    @Volatile
    private var context: Context? = null;
    private val listeners = CopyOnWriteArraySet<ContextListener>();

    /**
     * 初始化方法,设置上下文
     * @param context 需要设置的上下文
     */
    fun setContext(context: Context) {
        this.context = context;
        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }

    fun addListener(listener: ContextListener) {
        this.context?.let {
            listener.onContextAvailable(it)
        }
        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    /**
     * 清除上下文避免内存泄露
     */
    fun clearContext() {
        this.context = null
    }

    /**
     * 获取当前上下文
     * @return 自身 context 属性
     */
    fun getContext(): Context? {
        return context
    }
}
