package app.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * A fragment result listener whose handlers take the result as onResult(requestKey, bundle); the
 * screens register them with setFragmentResultListener.
 */
interface FragmentResultCallback : FragmentResultListener {
    fun onResult(requestKey: String, bundle: Bundle)

    override fun onFragmentResult(requestKey: String, result: Bundle) = onResult(requestKey, result)
}
