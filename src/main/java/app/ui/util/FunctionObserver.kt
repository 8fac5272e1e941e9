/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function.
 */
package app.ui.util

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    /**
     * Any Observer that is also a FunctionAdapter over an equal function counts as equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    override fun hashCode(): Int = function.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)
}
