package app.card.change

import androidx.lifecycle.n_2

/**
 * Created on first call and reused afterwards, so every caller shares this one instance.
 */
class CardChangeStatusLiveData : n_2<Pair<String?, String?>>() {
    companion object {
        private lateinit var instance: CardChangeStatusLiveData
        fun get(): CardChangeStatusLiveData {
            if (!::instance.isInitialized) {
                instance = CardChangeStatusLiveData()
            }
            return instance
        }
    }

    fun getCurrentPair(): Pair<String?, String?>? = d()
    fun setPair(first: String?, second: String?) {
        j(Pair(first, second))
    }
}
