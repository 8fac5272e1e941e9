package app.card.fragment

import androidx.lifecycle.MutableLiveData

/**
 * A live data to notify when a user completed a set up step.
 */
class StepSetupStatusLiveData : MutableLiveData<Boolean>() {

  companion object {

    private var instance: StepSetupStatusLiveData? = null

    /**
     * Created on the first call, then the same instance is returned on every later call.
     */
    fun getInstance(): StepSetupStatusLiveData = instance
      ?: StepSetupStatusLiveData().also { instance = it }
  }

  fun postStepCompleted() {
    postValue(true)
  }
}
