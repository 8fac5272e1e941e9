/*
 * Binds the error-login layout's root view to its generated binding after checking, in a fixed
 * order, that six required child views exist. The first missing view stops the checks with a
 * NullPointerException naming its resource, so no later view is looked up. ErrorLoginFragment
 * passes this object to viewBinding as its binder.
 */
package app.auth.flow

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentErrorLoginBinding

/**
 * A single stateless instance that acts as a function from a root view to its binding.
 */
object ErrorLoginBinder : (View) -> FragmentErrorLoginBinding {
    override fun invoke(root: View): FragmentErrorLoginBinding {
        // findChildViewById returns null when the ID is not found in root's subtree, and each null
        // result leads to the matching throw below instead of a crash later.
        val appCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.appCompatImageView)
        if (appCompatImageView != null) {
            val btnGetStarted = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.btnGetStarted)
            if (btnGetStarted != null) {
                val imgClose = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.imgClose)
                if (imgClose != null) {
                    val tvDescError = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvDescError)
                    if (tvDescError != null) {
                        val tvLoginWithAnother =
                            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvLoginWithAnother)
                        if (tvLoginWithAnother != null) {
                            val tvTitleError = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvTitleError)
                            if (tvTitleError != null) {
                                // The generated binding (its constructor is private) binds the
                                // same views; its root must be a ConstraintLayout.
                                return FragmentErrorLoginBinding.bind(root)
                            }
                            // Each throw names only the first view found missing. For example, if
                            // only tvTitleError is absent, all five earlier lookups pass and the
                            // message carries tvTitleError's resource name.
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvTitleError))
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvLoginWithAnother))
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvDescError))
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.imgClose))
                )
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.btnGetStarted))
            )
        }
        // Reached when the first lookup fails, so in that case none of the other five views is
        // checked.
        throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.appCompatImageView))
        )
    }
}
