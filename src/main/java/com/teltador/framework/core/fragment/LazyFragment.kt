/*
 * Defers content inflation and the first load until the first onResume: isDeferredContent makes
 * BaseFragment skip initContentViews, and onResume then runs it once followed by onLazyLoad.
 * loaded is never reset.
 */
package com.teltador.framework.core.fragment

import com.teltador.baseutil.log.FMLog

abstract class LazyFragment : BaseFragment() {
    private var loaded = false

    val isLoaded: Boolean get() = loaded

    fun isPageVisible(): Boolean = loaded && isAdded && !isHidden

    /**
     * Called once, on the first onResume().
     */
    abstract fun onLazyLoad()

    override fun onResume() {
        super.onResume()
        FMLog.debug("LazyFragment", "onResume ${this::class.java.simpleName}, lazy=$loaded")
        if (!loaded) {
            loaded = true
            initContentViews()
            onLazyLoad()
        }
    }

    companion object {}

    override fun isDeferredContent(): Boolean = true
}
