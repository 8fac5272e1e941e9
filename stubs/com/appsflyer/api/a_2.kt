/*
 * Not AppsFlyer code: the merged error steps reach the app's own "show the API error" step through
 * this minified AppsFlyer-named class. c() is that step as compiled: the null check of
 * binding.getRoot() ("getRoot(...)"), then BaseActivity.showErrorSnackbar on the root view with the
 * error's message (the Kotlin screens call showErrorSnackbar directly).
 */
package com.appsflyer.api

import android.view.View
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import text.ApiException

object a_2 {
    @JvmStatic
    fun c(value: View?, expression: String, error: ApiException, activity: BaseActivity, root: View) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression)
        activity.showErrorSnackbar(root, error.message)
    }
}
