package app.ui

import com.teltador.framework.core.fragment.BaseFragment

/** Shows the fragment's error page; retry runs callback. */
fun showError(fragment: BaseFragment, callback: (() -> Unit)?) = fragment.showError(callback = callback)
