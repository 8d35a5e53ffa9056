/*
 * Adapts a lambda to a LiveData Observer, passing each changed value straight to it.
 */
package com.teltador.melnolia.user.photopreview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) {
    function(value)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Any Observer that is also a FunctionAdapter and wraps an equal lambda counts as equal, so two
   * wrappers of one lambda match.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> &&
        other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
