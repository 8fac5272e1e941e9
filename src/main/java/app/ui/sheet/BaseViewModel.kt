package app.ui.sheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models.
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * True while a request run for this view model is in progress; BaseMvpFragment shows the
     * progress indicator from it.
     */
    val isLoading = MutableLiveData(false)
}
