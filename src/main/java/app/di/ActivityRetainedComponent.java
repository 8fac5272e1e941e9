/*
 * Holds the app-wide and singleton components and builds the two layers below them:
 * ViewComponentBuilders that yield ActivityComponents, and a view-model factory whose builder
 * yields ViewModelComponents. Every activity injection override is empty, so injecting an activity
 * through this class sets no fields. The factory method maps each of 30 fixed view-model class
 * names to true and pairs that map with a new ViewModelComponentBuilder over the same two parents.
 * ActivityComponent reaches view models only by delegating back to this factory method.
 */
package app.di;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

public final class ActivityRetainedComponent extends ApplicationComponent {
    /**
     * Passed unchanged to every builder made here; this class reads nothing from it itself.
     */
    public final AppComponent singletonImpl;

    /**
     * Always the same object as this; handed to ViewComponentBuilder so each ActivityComponent
     * built there delegates getHiltInternalFactoryFactory back to this instance.
     */
    public final ActivityRetainedComponent self = this;

    /**
     * Passed along with singletonImpl to both kinds of builder.
     */
    public final SingletonComponent singletonComponent;

    public ActivityRetainedComponent(AppComponent singletonImpl,
            SingletonComponent singletonComponent) {
        this.singletonImpl = singletonImpl;
        this.singletonComponent = singletonComponent;
    }

    // Keys of the view models that ViewModelComponent can create
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // ImmutableSet.of takes six names directly and the other 24 as an array, 30 in all. It
        // silently drops duplicates, so a repeated name shrinks the set instead of failing. Keep
        // this set equal to the keys of ViewModelComponent.getHiltViewModelMap(), because a name listed only here
        // has no provider there. Each call builds a new set and a new builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(Maps.asMap(ImmutableSet.of("com.lanvirix.android.snapcard.ui.network.add.AddConnectViewModel", "com.lanvirix.android.snapcard.ui.scan.add.AddConnectionViewModel", "com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceViewModel", "com.lanvirix.android.snapcard.ui.auth.AuthViewModel", "com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel", "com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditViewModel", new String[]{"com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel", "com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialViewModel", "com.lanvirix.android.snapcard.ui.card.change.edit.CardEditViewModel", "com.lanvirix.android.snapcard.ui.card.CardViewModel", "com.lanvirix.android.snapcard.ui.network.add.connect.ConnectCardViewModel", "com.lanvirix.android.snapcard.ui.card.share.custom.CustomizeQrCodeViewModel", "com.lanvirix.android.snapcard.ui.network.detail.DetailContactViewModel", "com.lanvirix.android.snapcard.ui.scan.edit.EditConnectionViewModel", "com.lanvirix.android.snapcard.ui.insights.InsightViewModel", "com.lanvirix.android.snapcard.ui.main.MainViewModel", "com.lanvirix.android.snapcard.ui.scan.myqr.MyQRViewModel", "com.lanvirix.android.snapcard.ui.network.NetworkViewModel", "com.lanvirix.android.snapcard.ui.onboarding.OnboardingViewModel", "com.lanvirix.android.snapcard.ui.paywall.PaywallViewModel", "com.lanvirix.android.snapcard.ui.setting.progress.ProgressSetUpAccountViewModel", "com.lanvirix.android.snapcard.ui.rating.RateViewModel", "com.lanvirix.android.snapcard.ui.insights.detail.notification.RecentNotificationViewModel", "com.lanvirix.android.snapcard.ui.scan.ScanViewModel", "com.lanvirix.android.snapcard.ui.network.search.SearchContactViewModel", "com.lanvirix.android.snapcard.ui.setting.SettingViewModel", "com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel", "com.lanvirix.android.snapcard.ui.card.share.ShareCardViewModel", "com.lanvirix.android.snapcard.ui.splash.SplashViewModel", "com.lanvirix.android.snapcard.ui.insights.detail.link.TopPerformingLinkViewModel"}), name -> true)), new ViewModelComponentBuilder(singletonImpl, singletonComponent));
    }

    /**
     * This and the other void overrides below have empty bodies; they exist to satisfy
     * ApplicationComponent's interfaces and perform no injection.
     */
    @Override
    public final void injectAuthActivity() {}

    @Override
    public final void injectBaseCloseActivity() {}

    /**
     * Each call returns a new builder over the same three references, so every ActivityComponent
     * built from it, however many, shares this retained component as parent.
     */
    @Override
    public final ViewComponentBuilder fragmentComponentBuilder() {
        return new ViewComponentBuilder(singletonImpl, singletonComponent, self);
    }

    @Override
    public final void injectSheetComponent() {}

    @Override
    public final void injectCardAddActivity() {}

    @Override
    public final void injectCardEditActivity() {}

    @Override
    public final void injectCardEditBioActivity() {}

    @Override
    public final void injectCardEditSocialActivity() {}

    @Override
    public final void injectCardContentEditActivity() {}

    @Override
    public final void injectCardEditProfileActivity() {}

    @Override
    public final void injectShareActivity() {}

    @Override
    public final void injectActivity() {}

    @Override
    public final void injectMainActivity() {}

    @Override
    public final void injectAddContactActivity() {}

    /**
     * Separate from ActivityComponent.onInjected; both are empty.
     */
    @Override
    public final void onInjected() {}

    @Override
    public final void injectSearchContact() {}

    @Override
    public final void injectOnboardingActivity() {}

    @Override
    public final void injectPaywall() {}

    @Override
    public final void injectRequestPermission() {}

    @Override
    public final void injectScanActivity() {}

    @Override
    public final void injectConnection() {}

    @Override
    public final void injectSettingAuth() {}

    @Override
    public final void injectAppearance() {}

    @Override
    public final void injectManageSubscription() {}

    @Override
    public final void injectSetupProfile() {}

    @Override
    public final void inject() {}

    @Override
    public final void injectSplash() {}

    @Override
    public final void injectWeb() {}

}
