/*
 * After a one-second pause, stops the swipe spinner and calls requestData(true). It touches a view
 * after the delay, so the caller must resume on the main thread.
 */
package app.network

import com.lanvirix.android.snapcard.databinding.FragmentNetworkBinding
import kotlinx.coroutines.delay

class RefreshDelayCoroutine(
    private val binding: FragmentNetworkBinding,
    private val fragment: NetworkFragment
) {
    suspend fun refresh(){
        delay(1000)
        binding.swipeRefresh.isRefreshing = false
        fragment.requestData(true)
    }
}
