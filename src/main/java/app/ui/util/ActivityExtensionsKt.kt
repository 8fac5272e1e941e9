/*
 * Extension helpers for activities and contexts: stacking fragments, launching screens, reading
 * screen size, handling the soft keyboard, night mode, activity results and contact insertion.
 * Every launch helper follows the same path. The caller's lambda fills a fresh Bundle, the bundle
 * is attached to an Intent, and the intent is started. The transition is then overridden so the
 * new screen slides in from the right or from the bottom while R.anim.nothing keeps the old one
 * still. The "WithDefaults" and "finishWithResultOk" variants pass no-op lambdas, so their intents
 * carry an empty bundle.
 */
package app.ui.util

import androidx.fragment.app.FragmentTransaction
import androidx.activity.result.ActivityResultLauncher
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.model.ConnectionData
import app.model.ThemeMode
import app.ui.sheet.BaseMvpFragment
import com.lanvirix.android.snapcard.R

/**
 * The fragment is added on top of whatever the container already holds, and the earlier fragment
 * is not removed.
 */
fun AppCompatActivity.replaceFragment(
    containerId: Int,
    fragment: BaseMvpFragment,
    addToBackStack: Boolean = true,
    t: (FragmentTransaction) -> Unit = NoOpLambda1
) {
    val transaction = supportFragmentManager.beginTransaction()

    // The hook runs before add, so custom animations or other settings it places on the
    // transaction apply to this add.
    t(transaction)

    // Adds the fragment to the container, tagged with its class name
    transaction.add(containerId, fragment, fragment.javaClass.simpleName)

    // The back stack entry is named by the simple class name, so two fragments of the same class
    // share one name.
    if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)

    transaction.commit()
    // Runs the commit right away, so the fragment is attached by the time this function returns.
    supportFragmentManager.executePendingTransactions()
}

fun <T> ActivityResultLauncher<Intent>.launchActivityForResult(
    activity: Activity?,
    it: Class<T>,
    extras: Bundle.() -> Unit
) {
    val intent = Intent(activity, it).apply {
        val bundle = Bundle()
        extras(bundle)
        putExtras(bundle)
    }
    launch(intent)
    // Called right after launch so that it applies to this transition. When activity is null, the
    // override is skipped.
    activity?.overridePendingTransition(
        R.anim.slide_in_right,
        R.anim.nothing
    )
}


/**
 * Same as launchActivityForResult, except that the new screen slides up from the bottom.
 */
fun <T> ActivityResultLauncher<Intent>.launchActivityForResultSlideUp(
    activity: Activity?,
    it: Class<T>,
    extras: Bundle.() -> Unit
) {
    val intent = Intent(activity, it).apply {
        val bundle = Bundle()
        extras(bundle)
        putExtras(bundle)
    }
    launch(intent)
    activity?.overridePendingTransition(
        R.anim.slide_in_up,
        R.anim.nothing
    )
}

fun <T> ActivityResultLauncher<Intent>.launchActivityForResultWithDefaults(
    activity: Activity?,
    it: Class<T>
) {
    // NoOpBundleLambda4 adds nothing, so the launched intent gets an empty bundle.
    launchActivityForResultSlideUp(activity, it, NoOpBundleLambda4)
}

fun <T> Activity.startActivityWithExtras(
    it: Class<T>,
    extras: Bundle.() -> Unit
) {
    val intent = Intent(this, it).apply {
        val bundle = Bundle().apply { extras(this) }
        putExtras(bundle)
    }
    startActivity(intent)
    overridePendingTransition(
        R.anim.slide_in_right,
        R.anim.nothing
    )
}

fun <T> Activity.startActivityWithExtrasSlideUp(
    it: Class<T>,
    extras: Bundle.() -> Unit
) {
    val intent = Intent(this, it).apply {
        val bundle = Bundle().apply { extras(this) }
        putExtras(bundle)
    }
    startActivity(intent)
    overridePendingTransition(
        R.anim.slide_in_up,
        R.anim.nothing
    )
}

fun Activity.overrideExitRight() {
    overridePendingTransition(
        R.anim.nothing,
        R.anim.slide_out_right,
    )
}

fun Activity.overrideEnterDown() {
    overridePendingTransition(R.anim.nothing, R.anim.slide_in_down)
}

fun Context.getScreenHeight(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    val displayMetrics = android.util.DisplayMetrics()
    // If the window service is unavailable, the metrics keep their default of 0, so 0 is returned.
    windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

fun Context.getScreenWidth(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    val displayMetrics = android.util.DisplayMetrics()
    windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

fun ActivityResultLauncher<Intent>.openAppSettings(activity: Activity) {
    // Builds a "package:" URI with this app's package name, so settings opens this app's details
    // page.
    val uri = Uri.fromParts("package", activity.packageName, null)
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        uri
    )
    launch(intent)
}

fun Activity.showKeyboardFor(editText: EditText) {
    // Focus comes first so that the keyboard has a target. The cursor is then moved to the end of
    // the existing text.
    editText.requestFocus()
    val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    editText.setSelection(editText.length())
}

@SuppressLint("ClickableViewAccessibility")
fun Activity.setHideKeyboardOnTouch(view: View?, onHideKeyboard: () -> Unit = {}) {
    // If the view is not an EditText, set up the listener to hide the keyboard on touch
    if (view !is EditText && view != null) {
        // The touched view also supplies the window token used to hide the keyboard.
        view.setOnTouchListener(HideKeyboardOnTouchListener(this, view, onHideKeyboard))
    }
}

fun Activity.hideKeyboardInSubviews(view: View?, onHideKeyboard: () -> Unit = {}) {
    // Only direct children get the listener. Grandchildren and the group itself are left
    // unchanged, and EditText children are skipped by setHideKeyboardOnTouch.
    if (view is ViewGroup) {
        val viewGroup = view
        val childViews = mutableListOf<View>()
        for (i in 0 until viewGroup.childCount) {
            childViews.add(viewGroup.getChildAt(i))
        }
        for (subview in childViews) {
            setHideKeyboardOnTouch(subview, onHideKeyboard)
        }
    }
}

fun Context.hideSoftKeyboard(view: View) {
    val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Flag 0 requests no special hide behaviour. A missing manager means nothing happens.
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.isDarkMode(): Boolean {
    // The mask isolates the night bits, so UI_MODE_NIGHT_UNDEFINED and UI_MODE_NIGHT_NO both
    // return false.
    val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
}

fun <T> Activity.startActivityWithDefaults(it: Class<T>) {
    startActivityWithExtras(it, NoOpBundleLambda1)
}

fun setThemeMode(mode: String) {
    // 1 = night mode off, 2 = night mode on, -1 = follow the system
    val nightMode = when (mode) {
        ThemeMode.LIGHT.title -> 1
        ThemeMode.DARK.title -> 2
        else -> -1
    }
    // This is app-wide in AppCompat and may recreate running activities. A mode string matching
    // neither title, for example an empty one, gives -1.
    AppCompatDelegate.setDefaultNightMode(nightMode)
}

fun Activity.setResultWithExtras(
    extras: Bundle.() -> Unit
) {
    val intent = Intent().apply {
        val bundle = Bundle().apply { extras(this) }
        putExtras(bundle)
    }
    // Always reports RESULT_OK. The caller receives it only once this activity finishes.
    setResult(Activity.RESULT_OK, intent)
}

fun finishWithResultOk(external: Activity) {
    external.setResultWithExtras(NoOpBundleLambda5)
}

fun Context.insertContact(connection: ConnectionData) {
    // ACTION_INSERT with the raw contact type opens the contacts app's new-contact form, prefilled
    // with these fields. Startup fails with ActivityNotFoundException if no app handles it.
    val intent = Intent(Intent.ACTION_INSERT).apply {
        type = ContactsContract.RawContacts.CONTENT_TYPE
        putExtra(ContactsContract.Intents.Insert.NAME, connection.name)
        putExtra(ContactsContract.Intents.Insert.PHONE, connection.phone)
        putExtra(ContactsContract.Intents.Insert.EMAIL, connection.email)
        putExtra(ContactsContract.Intents.Insert.COMPANY, connection.company)
        putExtra(ContactsContract.Intents.Insert.NOTES, connection.note)
        putExtra(ContactsContract.Intents.Insert.JOB_TITLE, connection.jobTitle)
    }
    startActivity(intent)
}
