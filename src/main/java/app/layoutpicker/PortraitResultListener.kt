/*
 * Serves two roles depending on how it is called. As a fragment result listener, it relays the
 * portrait choice and refreshes row 2. As a task continuation, it treats owner as a d_2 and
 * binding as a connection task. Both fields are typed Any and cast inside each role, so each role
 * works only when given the matching objects.
 */
package app.layoutpicker

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.ui.binding.PagedListBinding
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.c_2
import com.google.firebase.remoteconfig.internal.d_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

class PortraitResultListener(
    val owner: Any,
    val binding: Any,
) : FragmentResultListener, Continuation<Any?, Task<Void?>> {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = owner as EditLayoutFragment
        val pagedBinding = binding as PagedListBinding
        val selected = result.getBoolean("arg_is_selected")
        val bundle = Bundle().apply { putBoolean("arg_is_selected", selected) }
        // Re-sent to the parent under the same key; the boolean is false when the child's bundle
        // lacked it.
        fragment.setFragmentResult("REQUEST_PORTRAIT", bundle)
        pagedBinding.recyclerView.adapter?.notifyItemChanged(2)
    }

    override fun then(task: Task<Any?>): Task<Void?> {
        var code: Int? = null
        var conn: HttpURLConnection? = null
        val self = owner as d_2
        val future = binding as Task<HttpURLConnection>

        try {
            // A failed task becomes an IOException, which is caught below, so code stays null.
            if (!future.isSuccessful) throw IOException(future.exception)
            self.i(true)
            conn = future.result
            code = conn!!.responseCode
            if (code == 200) {
                synchronized(self) { self.c = 8 }
                self.o.d(0, c_2.f)
                self.k(conn).c()
            }
        } catch (ignored: IOException) {
            self.notifyFetchResult(conn, code)
            return Tasks.forResult(null)
        } catch (t: Throwable) {
            self.notifyFetchResult(conn, code)
            throw t
        }
        self.notifyFetchResult(conn, code)
        return Tasks.forResult(null)
    }

    private fun d_2.notifyFetchResult(conn: HttpURLConnection?, code: Int?) {
        b(conn)
        i(false)
        // A null code, meaning no response code was read, counts as ok; otherwise d decides. For
        // example, if d(500) is false, then 500 takes the error branch with the message ending
        // "HTTP status code: 500".
        val ok = code == null || d(code)
        if (ok) l(Date(System.currentTimeMillis()))
        if (ok || code == 200) {
            h()
        } else {
            var err = String.format(
                "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                code
            )
            // For 403, the message is replaced by what f returns for the connection's error
            // stream.
            if (code == 403) err = f(conn!!.errorStream)
            g(FirebaseRemoteConfigServerException(code!!, err, FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR))
        }
    }
}
