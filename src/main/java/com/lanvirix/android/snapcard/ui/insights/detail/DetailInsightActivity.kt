/*
 * Shows one of two insight detail screens for a card: recent notifications or top-performing
 * links. The is_open_notification extra picks between them. Both fragments receive the same
 * card_id argument, which is an empty string if none was passed. Back always finishes the
 * activity, and in notification mode it first sets an OK result.
 */
package com.lanvirix.android.snapcard.ui.insights.detail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.binding.viewBinding
import app.insight.detail.TopPerformingLinkFragment
import app.insights.notification.RecentNotificationFragment
import app.ui.util.finishWithResultOk
import app.ui.util.overrideExitRight
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityDetailInsightBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailInsightActivity : Hilt_DetailInsightActivity() {

    private val binding by viewBinding(ActivityDetailInsightBinding::inflate)

    override fun setupContent() {
        applyWindowStyle(immersive = true)
        // The extra's default and the elvis fallback both choose the notification screen, so only
        // an explicit false shows the link screen.
        val isOpenNotification = intent?.getBooleanExtra("is_open_notification", true)
            ?: true
        val cardId = intent?.getStringExtra("card_id").orEmpty()
        val fragment = if (isOpenNotification) {
            RecentNotificationFragment().apply {
                arguments = Bundle().apply { putString("card_id", cardId) }
            }
        } else {
            TopPerformingLinkFragment().apply {
                arguments = Bundle().apply { putString("card_id", cardId) }
            }
        }

        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // The fragment's simple class name is its tag, for example
            // "RecentNotificationFragment", so it can be looked up with findFragmentByTag.
            transaction.add(R.id.frContainer, fragment, fragment::class.java.simpleName)
            transaction.commit()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In link mode no result is set, but the finish() below runs in both modes.
                if (isOpenNotification) {
                    finishWithResultOk(this@DetailInsightActivity)
                }
                finish()
                overrideExitRight()
            }
        })

    }
}
