/*
 * Sends named analytics events, each with one or three string parameters, through a
 * FirebaseAnalytics instance kept in a nullable field that callers assign after construction.
 * Every log method uses a safe call, so nothing is recorded while that field is null. The
 * companion object passes the constructor reference to SingletonHolder, keyed by Context.
 */
package app.analytics

import android.content.Context
import android.os.Bundle

import app.ui.SingletonHolder

import com.google.firebase.analytics.FirebaseAnalytics

class AstraAnalytics(val context: Context) {
    // Events are only logged once this is set.
    var analytics: FirebaseAnalytics? = null

    fun logCardCreate(themeCondition:String, layoutCondition:String,fontCondition:String) {
        // With analytics null, the safe call also skips building the Bundle.
        analytics?.logEvent(
            "fba_astra_card_create",
            Bundle().apply {
                // The three choices go under separate keys of one event, so theme, layout and font
                // each arrive as distinct values.
                this.putString("theme_condition", themeCondition)
                this.putString("layout_condition", layoutCondition)
                this.putString("font_condition", fontCondition)
            })
    }
    fun logContentCreate(condition:String) {
        analytics?.logEvent(
            "fba_astra_content_create",
            Bundle().apply {
                // This key is also used by logContentSelect, so only the event name tells creation
                // from selection.
                this.putString("content_condition", condition)
            })
    }
    fun logOnboardingView(condition:String) {
        analytics?.logEvent(
            "fba_astra_onboarding_view",
            Bundle().apply {
                this.putString("onboarding_condition", condition)
            })
    }
    fun logContentSelect(condition:String){
        analytics?.logEvent(
            "fba_astra_content_select",
            Bundle().apply {
                this.putString("content_condition", condition)
            })
    }
    fun logCardShare(condition:String) {
        analytics?.logEvent(
            "fba_astra_card_share",
            Bundle().apply {
                this.putString("option_condition", condition)
            })
    }
    fun logSignUpSuccess(condition:String) {
        analytics?.logEvent(
            "fba_astra_signup_success",
            Bundle().apply {
                // This key is shared with logSignUp, so the two events differ only by name.
                this.putString("sign_up_condition", condition)
            })
    }
    fun logSignUp(condition:String) {
        analytics?.logEvent(
            "fba_astra_signup",
            Bundle().apply {
                this.putString("sign_up_condition", condition)
            })
    }

    companion object InstanceFactory : SingletonHolder<AstraAnalytics, Context>(::AstraAnalytics)
}
