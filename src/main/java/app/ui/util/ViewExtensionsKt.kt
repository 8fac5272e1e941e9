/*
 * Small View helpers: swapping an input's error background, setting visibility, debounced clicks,
 * a checkmark snackbar and a tab selection callback. The snackbar keeps Material's Snackbar for
 * timing and placement but replaces its content with the app's own layout.
 */
package app.ui.util

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.DebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

fun android.view.View.setErrorBackground(value: Boolean) {
    // True selects the error drawable, and false selects the default outline drawable.
    background = (if (value) {
        androidx.core.content.ContextCompat.getDrawable(
            context,
            R.drawable.bg_edt_error
        )
    } else {
        androidx.core.content.ContextCompat.getDrawable(
            context,
            R.drawable.bg_edt_outline_default
        )
    })
}

fun android.view.View.setGone() {
    // GONE frees the view's layout space, while setInvisible keeps the space and only hides the
    // view.
    visibility = android.view.View.GONE
}

fun android.view.View.setInvisible() {
    visibility = android.view.View.INVISIBLE
}

fun android.view.View.setVisible() {
    visibility = android.view.View.VISIBLE
}

fun android.view.View.setOnDebouncedClickListener(listenerBlock: (View) -> Unit) {
    // Clicks within 1000 ms of the previous one are ignored
    setOnClickListener(DebouncedClickListener(1000L, listenerBlock))
}

fun android.view.View.showCustomSnackbar(messageResId: Int) {
    try {
        val message = context.getString(messageResId)
        // Duration 0 equals Snackbar.LENGTH_LONG.
        val snackbar = Snackbar.make(this, message, 0)
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so its layout params are decided by addView below.
        val customLayout = inflater.inflate(R.layout.layout_custom_snackbar, null)
        val messageView = customLayout.findViewById<android.widget.TextView>(R.id.tvMessage)
        val tickDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_checked)
        messageView.text = message
        messageView.setCompoundDrawablesWithIntrinsicBounds(tickDrawable, null, null, null)

        // If the snackbar view is not a FrameLayout, these steps are skipped and the default
        // snackbar shows the message.
        val snackView = snackbar.view as? FrameLayout
        val transparentColor = androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent)
        snackView?.setBackgroundColor(transparentColor)
        // Default content is removed and the background made transparent, so only the custom
        // layout is visible.
        snackView?.removeAllViews()
        snackView?.addView(customLayout)
        snackbar.show()
    } catch (e: Exception) {
        e.message
    }
}

fun TabLayout.setOnTabSelectedListener(onTabSelected: (Int) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab gives a null index and the callback is skipped. Reselecting a tab is not
            // reported.
            val index = tab?.position
            if (index != null) {
                onTabSelected(index)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    })
}
