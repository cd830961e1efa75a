/*
 * Adapts a plain function to a LiveData Observer; equals and hashCode follow the wrapped function,
 * so two wrappers around the same function compare equal.
 */
package com.valmerix.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper(
  val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(arg: Any?) {
    function.invoke(arg)
  }

  override fun equals(other: Any?): Boolean =
    when {
      other is Observer<*> && other is FunctionAdapter -> function == other.functionDelegate
      else -> false
    }

  override fun hashCode(): Int = function.hashCode()

  override fun getFunctionDelegate(): Function<*> = function
}
