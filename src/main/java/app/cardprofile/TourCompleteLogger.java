/*
 * Last callback of the guide tour: logs the tour-complete event to Firebase Analytics with an
 * empty parameter bundle.
 */
package app.cardprofile;

import android.os.Bundle;

import app.analytics.AstraAnalytics;
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TourCompleteLogger extends Lambda implements Function0 {
    public final CardEditProfileFragment fragment;

    public TourCompleteLogger(CardEditProfileFragment cardEditProfileFragment) {
        super(0);
        this.fragment = cardEditProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The helper and its FirebaseAnalytics may each be null; either null skips logging without
        // throwing.
        AstraAnalytics analyticsHelper = this.fragment.getAnalyticsHelper();
        if (analyticsHelper != null) {
            FirebaseAnalytics firebaseAnalytics = analyticsHelper.getAnalytics();
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("fba_astra_tour_complete", new Bundle());
            }
        }
        return Unit.INSTANCE;
    }
}
