/*
 * Keeps one shared Boolean LiveData for notification status, created on the first getInstance call
 * and returned unchanged by every later call.
 */
package app.insights.notification

import androidx.lifecycle.MutableLiveData

class NotificationStatusLiveData : MutableLiveData<Boolean>() {
    companion object {
        private var instance: NotificationStatusLiveData? = null
        fun getInstance(): NotificationStatusLiveData {
            if (instance == null) {
                instance = NotificationStatusLiveData()
            }
            return instance as NotificationStatusLiveData
        }
    }
}
