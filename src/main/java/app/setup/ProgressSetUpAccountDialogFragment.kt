package app.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.model.Card
import app.callbacks3.CardBioResultListener
import app.card.fragment.CardFragment
import app.card.fragment.HostFragment
import app.tasks.ResultListener
import app.ui.main.StepType
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.databinding.FragmentDialogProgressSetUpAccountBinding
import com.lanvirix.android.snapcard.ui.main.MainActivity
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.snapcard.ui.setting.progress.ProgressSetUpAccountViewModel
import ui.callbacks.ResultCallback

class ProgressSetUpAccountDialogFragment : BaseDialogFragment() {

    private val viewModel by viewModels<ProgressSetUpAccountViewModel>()
    lateinit var binding: FragmentDialogProgressSetUpAccountBinding
    /**
     * Stays null until fetchCardEdit succeeds. An error leaves it null.
     */
    var card: Card? = null

    /**
     * Launchers are registered as property initializers because registration must happen before
     * the fragment is created. The empty callbacks mean any result is ignored.
     */
    /**
     * Leaving for a step's screen closes the checklist.
     */
    fun prepareNavigation() = dismiss()

    /** The Card tab's card page, whose handler saves a bio written from the checklist. */
    val cardFragment: CardFragment?
        get() = ((activity as? MainActivity)?.getFragmentAt(StepType.CARD.ordinal) as? HostFragment)?.cardFragment

    // The bio's result is saved by the Card tab's bio handler, the profile and share steps' are
    // marked done; the other steps' callbacks are still empty.
    val bioLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> cardFragment?.let { CardBioResultListener(it).onActivityResult(result) } }
    val cardIdLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val bottomCardIdLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ResultListener(this, 2).onActivityResult(it) }
    val addPhoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val cardIdKeyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ResultCallback(this, 1).onResult(it) }

    companion object {
        fun newInstance() = ProgressSetUpAccountDialogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentDialogProgressSetUpAccountBinding.inflate(inflater, container, false)
        // Kept in a lateinit property, so reading binding before onCreateView throws.
        binding = viewBinding
        return viewBinding.root
    }

    /**
     * The step list and click handling are only set up when the host is a MainActivity with a
     * non-null stepList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? MainActivity)?.stepList?.let { steps ->
            binding.rcvSetUpStep.adapter = SetUpStepAdapter(steps).apply {
                onItemClick = SetUpStepClickHandler(this@ProgressSetUpAccountDialogFragment)
            }
        }

        binding.imgClose.setOnDebouncedClickListener(DismissClickHandler(this))

        updateStepCount()

        // Falls back to an empty title when there is no MainActivity or no pendingTitle.
        viewModel.fetchCardEdit((activity as? MainActivity)?.pendingTitle ?: "")
            .onSuccess { card = it.data }
            .onError { CardDetailSuspendLambda(this@ProgressSetUpAccountDialogFragment)(it) }
            .launchIn(lifecycleScope)
    }

    fun updateStepCount() {
        val steps = (activity as? MainActivity)?.stepList ?: return
        // A null isComplete counts as not complete.
        val completedCount = steps.count { it.isComplete == true }
        // With 3 steps complete this calls setStep(2). With none complete it calls setStep(-1).
        binding.progressStep.step = completedCount - 1
    }

    /**
     * Fetches the card being set up again, as onViewCreated does, after a step's screen has
     * changed it.
     */
    fun loadData() {
        viewModel.fetchCardEdit((activity as? MainActivity)?.pendingTitle ?: "")
            .onSuccess { card = it.data }
            .onError { CardDetailSuspendLambda(this@ProgressSetUpAccountDialogFragment)(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * A step's screen came back done (its step is already marked on MainActivity): the progress
     * and the card being set up are refreshed.
     */
    fun completeSetUp() {
        updateStepCount()
        loadData()
    }
}
