/*
 * CardAddContentActivity chooses its screen from intent extras. Without a CardContent it hosts
 * CardAddContentFragment for the given card id. With one, it opens the editor fragment that
 * matches the content's type. A single back callback then decides the exit: while
 * hasUnsavedChanges is set, it asks for confirmation. Otherwise it finishes, passing back
 * deletedCardId when hasResult is set, and plays a transition that depends on whether content was
 * supplied.
 */
package com.lanvirix.android.snapcard.ui.card.add

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.blocks.BlockType
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityContainerBinding
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.card.add.CardAddEmailFragment
import card.add.form.CardAddFormFragment
import app.cardadd.header.CardAddHeaderFragment
import app.ui.cardlayout.DialogInsetsApplier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.card.link.CardAddLinkFragment
import app.model.CardContent
import cardadd.paragraph.CardAddParagraphFragment
import dalradex.DalraDexFragment
import app.cardphoto.CardAddPhotoFragment
import app.ui.util.launchActivityForResult
import app.ui.util.overrideEnterDown
import app.ui.util.overrideExitRight
import app.ui.util.replaceFragment
import app.ui.util.setResultWithExtras
import app.cardadd.youtube.CardAddYoutubeFragment

@AndroidEntryPoint
class CardAddContentActivity : Hilt_CardAddContentActivity() {

    private val binding by viewBinding(ActivityContainerBinding::inflate)

    /**
     * While true, back opens the discard confirmation instead of leaving. It starts true whenever
     * existing content is being edited.
     */
    @JvmField var hasUnsavedChanges: Boolean = false
    /**
     * When true, leaving by back sets a result carrying deletedCardId under EXTRA_DELETE. In the
     * add flow opened with EXTRA_IS_FROM_CARD_SCREEN, it also starts CardContentEditActivity.
     */
    @JvmField var hasResult: Boolean = false

    private var cardContent: CardContent? = null
    var cardSize: Int = 0
    private var cardId: String? = null
    /**
     * Sent as is when hasResult is set, so an empty string can be returned.
     */
    var deletedCardId: String = ""

    /**
     * The returned result is ignored: whatever its code, this activity finishes half a second
     * after the launched screen returns.
     */
    private val createContentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs in lifecycleScope, so if the activity is destroyed within the 500 ms the coroutine
        // is cancelled and finish is skipped.
        lifecycleScope.launch {
            delay(500L)
            finish()
        }
    }

    /**
     * Per BaseActivity, this runs from the view binding delegate at ON_CREATE, after the content
     * view is set.
     */
    override fun setupContent() {
        applyWindowStyle(false)
        cardId = intent.getStringExtra("EXTRA_CARD_ID")
        cardSize = intent.getIntExtra("EXTRA_SIZE", 0)
        // API 33 and later use the typed lookup. Older versions cast the result, so an extra of
        // another type becomes null and leads to the add flow.
        cardContent = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXTRA_CARD_CONTENT", CardContent::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("EXTRA_CARD_CONTENT") as? CardContent
        }

        if (cardContent == null) {
            val bundle = Bundle().apply {
                putString("ARG_CARD_ID", cardId)
            }
            val cardAddContentFragment = CardAddContentFragment().apply {
                arguments = bundle
            }

            // A recreated activity gets its fragment back from the saved state, so it is added only once.
            if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
                replaceFragment(
                    R.id.frContainer,
                    cardAddContentFragment,
                    true
                )
            }
        } else {
            // Edited content counts as unsaved from the start, so the first back press always asks
            // before leaving.
            hasUnsavedChanges = true

            // Matched on the content's type string. A type not listed here falls back to the link
            // editor.
            val fragment = when(cardContent?.type) {
                BlockType.LINK_BUTTON.type -> {
                    CardAddLinkFragment.newInstance(cardId, cardContent)
                }
                BlockType.EMAIL_BUTTON.type -> {
                    CardAddEmailFragment.newInstance(cardId, cardContent)
                }
                BlockType.PHONE_BUTTON.type -> {
                    DalraDexFragment.newInstance(cardId, cardContent)
                }
                BlockType.HEADER.type -> {
                    CardAddHeaderFragment.newInstance(cardId, cardContent)
                }
                BlockType.PARAGRAPH.type -> {
                    CardAddParagraphFragment.newInstance(cardId, cardContent)
                }
                BlockType.PHOTO.type -> {
                    CardAddPhotoFragment.newInstance(cardId, cardContent)
                }
                BlockType.YOUTUBE.type -> {
                    CardAddYoutubeFragment.newInstance(cardId, cardContent)
                }
                BlockType.CONTACT_FORM.type -> {
                    CardAddFormFragment.newInstance(cardId, cardContent)
                }
                else -> {
                    CardAddLinkFragment.newInstance(cardId, cardContent)
                }
            }
            // A recreated activity gets its fragment back from the saved state, so it is added only once.
            if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
                replaceFragment(
                    R.id.frContainer,
                    fragment,
                    true,
                    DialogInsetsApplier
                )
            }

        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Any fragment transaction still queued is applied first, so the flags are
                    // read after it.
                    supportFragmentManager.executePendingTransactions()
                    if (hasUnsavedChanges) {
                        // Per BaseActivity, this callback runs only when the dialog reports false.
                        // It clears the flag and dispatches back again; this callback is still
                        // enabled, so it runs once more and now takes the finish path.
                        confirmDiscardChanges {
                            hasUnsavedChanges = false
                            onBackPressedDispatcher.onBackPressed()
                        }
                    } else {
                        // The result is set before finish so that it is delivered to the caller.
                        if (hasResult) {
                            setResultWithExtras {
                                putString("EXTRA_DELETE", deletedCardId)
                            }
                        }
                        finish()
                        // No content means the add flow, which leaves with the enter-down
                        // transition; the edit flow leaves with exit-right.
                        if (cardContent == null) {
                            if (intent.getBooleanExtra("EXTRA_IS_FROM_CARD_SCREEN", false)) {
                                if (hasResult) {
                                    createContentLauncher.launchActivityForResult(
                                        this@CardAddContentActivity,
                                        CardContentEditActivity::class.java
                                    ) {
                                        putString("extra_card_id", cardId)
                                    }
                                }
                            }
                            overrideEnterDown()
                        } else {
                            overrideExitRight()
                        }
                    }
                }
            }
        )
    }

    /**
     * The step an activity result of this screen runs once it is OK (app.tasks.CallbackDispatcher,
     * kind 2): as in createContentLauncher's callback, the activity finishes 500 ms later.
     */
    class ContentResultSuspend(
        private val activity: CardAddContentActivity,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * The scope argument is not used. The delay runs in the caller's coroutine, so cancelling
         * it within 500 ms skips the finish.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            delay(500L)
            activity.finish()
        }
    }
}
