/*
 * Holds one shared pair of nullable strings for the whole process, created on the first call to
 * get().
 */
package app.card.change

import androidx.lifecycle.MutableLiveData

class CardChangeStatusLiveData : MutableLiveData<Pair<String?, String?>>() {
    companion object {
        private lateinit var instance: CardChangeStatusLiveData
        fun get(): CardChangeStatusLiveData {
            if (!::instance.isInitialized) {
                instance = CardChangeStatusLiveData()
            }
            return instance
        }
    }

    fun getCurrentPair(): Pair<String?, String?>? = value
    fun setPair(first: String?, second: String?) {
        // postValue applies the pair later on the main thread, so getCurrentPair may still return
        // the older pair.
        postValue(Pair(first, second))
    }
}
