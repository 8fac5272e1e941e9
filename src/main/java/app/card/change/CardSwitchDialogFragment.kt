/*
 * Shows the user's cards in a dialog so one can be picked, and keeps CardChangeStatusLiveData in
 * step with that list. onViewCreated wires the click handlers, builds an adapter over the shared
 * cards list, observes the live data and then fetches. Each fetch keeps the first five cards,
 * restores the highlighted row from selectedCardId and publishes the current card's id and name.
 * Results from the card manager (cardSwitchLauncher) and from the create dialog each start a new
 * fetch. The useFirstCardAsDefault flag links the launcher result, the observer and the fetch.
 */
package app.card.change

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.card.ConfirmDialogFragment
import app.card.CreateEditDialogFragment
import app.card.request.CardRequest
import app.ui.util.withLoading
import app.ui.util.withErrorHandling
import app.model.Card
import app.model.CreateEditCardData
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentDialogCardSwitchBinding
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.card.CardViewModel
import com.lanvirix.android.snapcard.ui.main.MainActivity
import common.extras.Extras
import kotlinx.coroutines.flow.launchIn

class CardSwitchDialogFragment : HiltDialogFragmentBase() {
    lateinit var binding: FragmentDialogCardSwitchBinding

    val viewModel: CardViewModel by viewModels()
    /**
     * The adapter holds this same list instance, so it is refilled in place and then the adapter
     * is notified, never replaced.
     */
    @JvmField val cards = ArrayList<Card>()
    @JvmField var selectedCardId: String = ""
    private var useFirstCardAsDefault: Boolean = false
    /**
     * Activity result launchers must be registered before the fragment is created, hence the
     * property initializer.
     */
    val cardSwitchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The current card deleted in the manager: the first card left becomes current.
            useFirstCardAsDefault = result.data?.getBooleanExtra("ARG_DELETE_CURRENT", false) == true
            // The flag is set first so that this fetch publishes the first card rather than the
            // deleted one.
            requestCardsBelongUser()
            // "Add" in the manager (within the free number, or premium) asks for the new card's name here.
            if (result.data?.getBooleanExtra("ARG_NEW_CARD", false) == true) showCreateDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogCardSwitchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        with(binding) {
            root.setOnDebouncedClickListener(DismissClickHandler(this@CardSwitchDialogFragment))
            imgClose.setOnDebouncedClickListener(CloseClickHandler(this@CardSwitchDialogFragment))

            // "Edit" opens the card manager; "Create" makes another card (past the free number
            // only for premium users).
            tvEdit.setOnDebouncedClickListener(OpenEditCardHandler(this@CardSwitchDialogFragment))
            btnCreate.setOnDebouncedClickListener(CreateCardClickHandler(this@CardSwitchDialogFragment))
        }
        // The adapter is attached before the first fetch, so onSuccess finds a CardAdapter to
        // update.
        binding.recyclerViewCards.adapter =
            CardAdapter(cards).also {
                it.onCardSelected = CardItemClickHandler(this)
            }
        // The card the Card tab shows is the one selected here.
        SessionNameLoader(this).invoke(null)
        // Bound to the view lifecycle, so no updates reach the handler after the view is
        // destroyed.
        CardChangeStatusLiveData.get().observe(
            viewLifecycleOwner,
            Observer(::ensureCorrectCardSelectionAsCurrentCards)
        )
        requestCardsBelongUser()
    }

    /**
     * Clears the first-card fallback once the published id is one of the listed cards. A null id,
     * or one not in the list, leaves the flag as it is.
     */
    private fun ensureCorrectCardSelectionAsCurrentCards(selectedCardData: Pair<String?, String?>) {
        if (cards.map { it.id }.contains(selectedCardData.first))
            useFirstCardAsDefault = false
    }

    private fun requestCardsBelongUser() {
        (activity as? BaseActivity)?.setRatingDialogVisible(true)
        val userID = viewModel.localRepository.getUserId()
        viewModel.networkRepository.persistCardApplyProfile(userID)
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess {
                (activity as? BaseActivity)?.setRatingDialogVisible(false)
                // A safe cast, so the position updates and the refresh are skipped if another
                // adapter is attached.
                val adapter = (binding.recyclerViewCards.adapter as? CardAdapter)
                cards.clear()
                // Only the first five cards are offered for switching
                cards.addAll(it.data?.take(5) ?: emptyList())
                binding.viewHolder.setGone()
                // This is -1 when no card has selectedCardId, and the adapter is given -1.
                val selectedIndex = cards.indexOfFirst { it.id == selectedCardId }
                if (adapter != null) {
                    adapter.selectedPosition = selectedIndex
                    adapter.lastSelected = selectedIndex
                }
                if (useFirstCardAsDefault) {
                    // This reads the untrimmed response. Its first card is also cards[0] when any
                    // exist, and both values are null for an empty or null list.
                    CardChangeStatusLiveData.get().setPair(it.data?.firstOrNull()?.id, it.data?.firstOrNull()?.name)
                } else {
                    // If ids repeat, this takes the last match while the highlighted row is the
                    // first match. With no match, both values are null.
                    CardChangeStatusLiveData.get().setPair(
                        cards.lastOrNull { it.id == selectedCardId }?.id,
                        cards.lastOrNull { it.id == selectedCardId }?.name
                    )
                }
                adapter?.notifyDataSetChanged()
            }
            .onError { error ->
                (activity as? BaseActivity)?.setRatingDialogVisible(false)
                (activity as? BaseActivity)?.showErrorSnackbar(binding.root, error.message)
            }
            .launchIn(lifecycleScope)
    }

    fun showCreateDialog() {
        val manager = childFragmentManager
        val lifecycleOwner = viewLifecycleOwner
        // No starting text, because this is the create form, not the edit form.
        val createData = CreateEditCardData(
            title = this.getString(R.string.cards_create_another),
            titleEdit = this.getString(R.string.card_edit_title),
            textEditText = null,
            textButton = this.getString(R.string.cards_create),
            hint = getString(R.string.cards_hint_create_card)
        )
        // The profile name falls back to "" when the preference is unset or null.
        val onSaveClicked: (String) -> Unit = { name ->
            val profileName =
                viewModel.localRepository.sharedPreferences.getString("KEY_PROFILE_NAME", "") ?: ""
            val card = CardRequest(
                name = name,
                profileName = profileName,
                primaryEnabled = false,
                priority = 9999
            )
            viewModel.networkRepository.createCard(card)
                .withErrorHandling(viewModel)
                .withLoading(viewModel)
                .onSuccess {
                    // This fetches again so that the new card appears, but only if it falls within
                    // the first five returned.
                    requestCardsBelongUser()
                }
                .onError { error ->
                    (activity as? BaseActivity)?.showErrorSnackbar(binding.root, error.message)
                }
                .launchIn(lifecycleScope)
        }
        // CreateEditDialogFragment reads its texts from ARG_CREATE_DATA.
        val dialog = CreateEditDialogFragment()
        dialog.arguments = Bundle().apply {
            putParcelable("ARG_CREATE_DATA", createData)
        }
        // Tied to the view lifecycle, so a name arriving after the view is gone is dropped. A
        // result without ARG_CARD_NAME creates nothing.
        manager.setFragmentResultListener(
            "request_confirm_dialog",
            lifecycleOwner
        ) { _, bundle: Bundle ->
            bundle.getString("ARG_CARD_NAME")?.let(onSaveClicked)
        }
        // The result listener is registered above before showing, so a submitted name cannot
        // arrive unheard.
        dialog.show(manager, ConfirmDialogFragment::class.java.simpleName)
    }
}
