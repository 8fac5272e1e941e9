/*
 * Runnable for small UI chores chosen by kind: showing the keyboard, hiding transition views, a
 * repeated connectivity toast, relayout of a text field, persisting a queue to shared preferences,
 * and one delegated call. target is cast in each branch, so kind and target type must match.
 */
package app.view

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.fragment.FragmentTransitions
import app.ui.ContextHelper
import callbacks3.RunnableDispatcher
import com.google.android.material.textfield.TextInputLayout
import prefs.PersistedQueue

class ViewTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val target_ = target as View
                val inputMethodManager =
                    target_.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(target_, 0)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val view = target as ArrayList<View>
                FragmentTransitions.setViewsVisibility(view, View.INVISIBLE)
            }
            2 -> {
                // When no helper is registered for this context, nothing happens.
                val contextHelper = ContextHelper.holder.get(target as Context)
                contextHelper?.run {
                    // The toast is shown once until the flag is reset.
                    if (!isTestAdClicked) {
                        isTestAdClicked = true
                        try {
                            // Any exception from building or showing the toast is swallowed, so
                            // the delayed dispatch below is still scheduled.
                            Toast.makeText(
                                context,
                                "Check your internet connection",
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (e: Exception) {
                        }
                    }
                    // The no-argument Handler binds to the current thread's Looper;
                    // RunnableDispatcher with kind 1 runs 2000 ms later whether or not the toast
                    // was shown.
                    Handler().postDelayed(
                        RunnableDispatcher(this, 1),
                        2000
                    )
                }
            }
            3 -> (target as TextInputLayout).editText?.requestLayout()
            4 -> {
                val queue = target as PersistedQueue
                synchronized(queue.items) {
                    // Every item is followed by the separator, so items a and b with separator ","
                    // produce "a,b," with a trailing separator.
                    val build = buildString {
                        queue.items.forEach { value ->
                            append(value)
                            append(queue.separator)
                        }
                    }
                    // commit writes synchronously while the items lock is still held, so any code
                    // that synchronizes on items waits until the value is saved.
                    queue.preferences
                        .edit()
                        .putString(queue.key, build)
                        .commit()
                }
            }
            else -> com.journeyapps.barcodescanner.a_2.a(
                (target as com.journeyapps.barcodescanner.a_2.c).`this$0`,
            )
        }
    }
}
