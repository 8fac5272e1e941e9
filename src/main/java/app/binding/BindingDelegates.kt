package app.binding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.auth.ActivityViewBindingDelegate
import app.auth.FragmentViewBindingDelegate
import app.auth.SecondaryFragmentViewBindingDelegate
import app.ui.sheet.BaseMvpFragment
import app.ui.sheet.FullWidthDialogFragment
import app.ui.util.NoOpLambda
import com.lanvirix.android.snapcard.ui.base.BaseActivity

/**
 * `val binding by viewBinding(XBinding::inflate)` in an activity: the binding is inflated and set
 * as the content view on create, then the activity's setupContent() runs.
 */
fun <T : ViewBinding> BaseActivity.viewBinding(inflate: (LayoutInflater) -> T) =
    ActivityViewBindingDelegate(this, inflate) {}

/**
 * `val binding by viewBinding(XBinding::bind)` in a fragment: bound to the current view on first
 * read and dropped when that view is destroyed.
 */
fun <T : ViewBinding> BaseMvpFragment.viewBinding(bind: (View) -> T) =
    SecondaryFragmentViewBindingDelegate(this, bind, NoOpLambda)

fun <T : ViewBinding> FullWidthDialogFragment.viewBinding(bind: (View) -> T) =
    FragmentViewBindingDelegate(this, bind, NoOpLambda)

// Its own JVM name: as a static it would have the signature of BaseMvpFragment.viewBinding.
@JvmName("viewBindingOf")
fun <T : ViewBinding> viewBinding(fragment: BaseMvpFragment, bind: (View) -> T) =
    fragment.viewBinding(bind)
