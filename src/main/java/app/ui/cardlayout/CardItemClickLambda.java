/*
 * A bound method reference to CardAddContentFragment.eventItemAddClicked that turns a tap on a
 * content-type entry into navigation. The int argument indexes the view model's card content
 * types. The entry's ordinal is matched against BlockType ordinals, and each match logs an
 * analytics event and builds the matching editor fragment for the card ID taken from the
 * fragment's arguments. That fragment replaces the contents of frContainer when the host activity
 * is a BaseActivity.
 */
package app.ui.cardlayout;

import android.os.BaseBundle;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;
import app.analytics.ContentBlockType;
import app.blocks.BlockType;
import card.add.form.CardAddFormFragment;
import app.card.add.CardAddEmailFragment;
import app.cardadd.header.CardAddHeaderFragment;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.card.link.CardAddLinkFragment;
import app.model.CardAddContent;
import app.ui.sheet.BaseMvpFragment;
import app.ui.util.ActivityExtensionsKtKt;
import cardadd.paragraph.CardAddParagraphFragment;
import dalradex.DalraDexFragment;
import app.cardphoto.CardAddPhotoFragment;
import app.cardadd.youtube.CardAddYoutubeFragment;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardItemClickLambda extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Precondition: this must be a valid index into getCardContentTypes(), because the lookup
        // below uses it directly.
        int intValue = ((Number) obj).intValue();
        CardAddContentFragment cardAddContentFragment = (CardAddContentFragment) this.receiver;
        CardAddContentFragment.Companion companion = CardAddContentFragment.Companion;
        // Matching compares integer ordinals, so it depends on BlockType's declaration order.
        // Reordering those constants changes which branch a given getOrdinal() value selects.
        int kindOrdinal = ((CardAddContent) cardAddContentFragment.getCardViewModel().getCardContentTypes().get(intValue)).getOrdinal();
        // Every branch assigns this, so it is always set before the replace call below.
        BaseMvpFragment fragment;
        if (kindOrdinal == BlockType.LINK_BUTTON.ordinal()) {
            AnalyticsTracker analytics = cardAddContentFragment.getAnalytics();
            // When getAnalytics() returns null, tracking is skipped but the editor still opens.
            if (analytics != null) {
                analytics.track(ContentBlockType.LINK.getCondition());
            }
            // With no arguments bundle the card ID is null. Every branch passes null as the second
            // newInstance argument.
            BaseBundle arguments = cardAddContentFragment.getArguments();
            fragment = CardAddLinkFragment.Companion.newInstance(arguments != null ? arguments.getString("ARG_CARD_ID") : null, null);
        } else if (kindOrdinal == BlockType.EMAIL_BUTTON.ordinal()) {
            AnalyticsTracker analytics = cardAddContentFragment.getAnalytics();
            if (analytics != null) {
                analytics.track(ContentBlockType.EMAIL.getCondition());
            }
            BaseBundle arguments = cardAddContentFragment.getArguments();
            fragment = CardAddEmailFragment.Companion.newInstance(arguments != null ? arguments.getString("ARG_CARD_ID") : null, null);
        } else if (kindOrdinal == BlockType.PHONE_BUTTON.ordinal()) {
            AnalyticsTracker analytics = cardAddContentFragment.getAnalytics();
            if (analytics != null) {
                analytics.track(ContentBlockType.PHONE.getCondition());
            }
            BaseBundle arguments = cardAddContentFragment.getArguments();
            fragment = DalraDexFragment.Factory.newInstance(arguments != null ? arguments.getString("ARG_CARD_ID") : null, null);
        } else if (kindOrdinal == BlockType.HEADER.ordinal()) {
            AnalyticsTracker analytics = cardAddContentFragment.getAnalytics();
            if (analytics != null) {
                analytics.track(ContentBlockType.HEADER.getCondition());
            }
            BaseBundle arguments = cardAddContentFragment.getArguments();
            fragment = CardAddHeaderFragment.Companion.newInstance(arguments != null ? arguments.getString("ARG_CARD_ID") : null, null);
        } else if (kindOrdinal == BlockType.PARAGRAPH.ordinal()) {
            AnalyticsTracker analytics = cardAddContentFragment.getAnalytics();
            if (analytics != null) {
                analytics.track(ContentBlockType.PARAGRAPH.getCondition());
            }
            BaseBundle arguments = cardAddContentFragment.getArguments();
            fragment = CardAddParagraphFragment.Companion.newInstance(arguments != null ? arguments.getString("ARG_CARD_ID") : null, null);
        } else if (kindOrdinal == BlockType.PHOTO.ordinal()) {
            AnalyticsTracker analytics = cardAddContentFragment.getAnalytics();
            if (analytics != null) {
                analytics.track(ContentBlockType.PHOTO.getCondition());
            }
            BaseBundle arguments = cardAddContentFragment.getArguments();
            fragment = CardAddPhotoFragment.Companion.newInstance(arguments != null ? arguments.getString("ARG_CARD_ID") : null, null);
        } else if (kindOrdinal == BlockType.YOUTUBE.ordinal()) {
            AnalyticsTracker analytics = cardAddContentFragment.getAnalytics();
            if (analytics != null) {
                analytics.track(ContentBlockType.VIDEO.getCondition());
            }
            BaseBundle arguments = cardAddContentFragment.getArguments();
            fragment = CardAddYoutubeFragment.Companion.newInstance(arguments != null ? arguments.getString("ARG_CARD_ID") : null, null);
        } else if (kindOrdinal == BlockType.CONTACT_FORM.ordinal()) {
            AnalyticsTracker analytics = cardAddContentFragment.getAnalytics();
            if (analytics != null) {
                analytics.track(ContentBlockType.CONTACT_FORM.getCondition());
            }
            BaseBundle arguments = cardAddContentFragment.getArguments();
            fragment = CardAddFormFragment.Companion.newInstance(arguments != null ? arguments.getString("ARG_CARD_ID") : null, null);
        } else {
            BaseBundle arguments = cardAddContentFragment.getArguments();
            fragment = CardAddLinkFragment.Companion.newInstance(arguments != null ? arguments.getString("ARG_CARD_ID") : null, null);
        }
        // getActivity() is null once the fragment is detached. In that case, as with a host that
        // is not a BaseActivity, nothing is replaced even though the analytics event was already
        // sent.
        FragmentActivity activity = cardAddContentFragment.getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            ActivityExtensionsKtKt.replaceFragment(baseActivity, com.lanvirix.android.snapcard.R.id.frContainer, fragment, true, UiEventConsumer.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public CardItemClickLambda(Object obj) {
        // Passes arity 1, the bound receiver, the owner class, and the referenced method's name
        // and JVM descriptor, where (I)V takes an int and returns void. invoke casts the receiver
        // back to CardAddContentFragment.
        super(1, obj, CardAddContentFragment.class, "eventItemAddClicked", "eventItemAddClicked(I)V", 0);
    }
}
