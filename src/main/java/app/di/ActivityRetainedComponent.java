package app.di;

import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Keeps both parent components so every builder created here passes the same instances down.
 */
public final class ActivityRetainedComponent extends ApplicationComponent {
    public final AppComponent singletonImpl;

    /**
     * Same object as this; handed to ViewComponentBuilder as its retained parent.
     */
    public final ActivityRetainedComponent self = this;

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
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of("com.lanvirix.android.snapcard.ui.network.add.AddConnectViewModel", "com.lanvirix.android.snapcard.ui.scan.add.AddConnectionViewModel", "com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceViewModel", "com.lanvirix.android.snapcard.ui.auth.AuthViewModel", "com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel", "com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditViewModel", new String[]{"com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel", "com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialViewModel", "com.lanvirix.android.snapcard.ui.card.change.edit.CardEditViewModel", "com.lanvirix.android.snapcard.ui.card.CardViewModel", "com.lanvirix.android.snapcard.ui.network.add.connect.ConnectCardViewModel", "com.lanvirix.android.snapcard.ui.card.share.custom.CustomizeQrCodeViewModel", "com.lanvirix.android.snapcard.ui.network.detail.DetailContactViewModel", "com.lanvirix.android.snapcard.ui.scan.edit.EditConnectionViewModel", "com.lanvirix.android.snapcard.ui.insights.InsightViewModel", "com.lanvirix.android.snapcard.ui.main.MainViewModel", "com.lanvirix.android.snapcard.ui.scan.myqr.MyQRViewModel", "com.lanvirix.android.snapcard.ui.network.NetworkViewModel", "com.lanvirix.android.snapcard.ui.onboarding.OnboardingViewModel", "com.lanvirix.android.snapcard.ui.paywall.PaywallViewModel", "com.lanvirix.android.snapcard.ui.setting.progress.ProgressSetUpAccountViewModel", "com.lanvirix.android.snapcard.ui.rating.RateViewModel", "com.lanvirix.android.snapcard.ui.insights.detail.notification.RecentNotificationViewModel", "com.lanvirix.android.snapcard.ui.scan.ScanViewModel", "com.lanvirix.android.snapcard.ui.network.search.SearchContactViewModel", "com.lanvirix.android.snapcard.ui.setting.SettingViewModel", "com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel", "com.lanvirix.android.snapcard.ui.card.share.ShareCardViewModel", "com.lanvirix.android.snapcard.ui.splash.SplashViewModel", "com.lanvirix.android.snapcard.ui.insights.detail.link.TopPerformingLinkViewModel"}), new ViewModelComponentBuilder(singletonImpl, singletonComponent));
    }

    /**
     * This and every following inject method has an empty body, so calling it sets nothing on the
     * target; they exist to satisfy ApplicationComponent's interfaces.
     */
    @Override
    public final void injectAuth() {}

    @Override
    public final void injectSheet() {}

    @Override
    public final ViewComponentBuilder fragmentComponentBuilder() {
        // A new builder on each call, all sharing this retained component.
        return new ViewComponentBuilder(singletonImpl, singletonComponent, self);
    }

    @Override
    public final void injectSheetComponent() {}

    @Override
    public final void injectCardAddActivity() {}

    @Override
    public final void injectCardEditActivity() {}

    @Override
    public final void injectBioActivity() {}

    @Override
    public final void injectCardSocialActivity() {}

    @Override
    public final void injectCardContentEdit() {}

    @Override
    public final void injectCardProfile() {}

    @Override
    public final void injectShareActivity() {}

    @Override
    public final void injectMiscActivity() {}

    @Override
    public final void injectMainActivity() {}

    @Override
    public final void injectAddContactCard() {}

    @Override
    public final void injectInviteCallback() {}

    @Override
    public final void injectSearchContact() {}

    @Override
    public final void injectOnboarding() {}

    @Override
    public final void injectPaywallActivity() {}

    @Override
    public final void injectPermission() {}

    @Override
    public final void injectScanActivity() {}

    @Override
    public final void injectConnectionActivity() {}

    @Override
    public final void injectSettingAuth() {}

    @Override
    public final void injectAppearance() {}

    @Override
    public final void injectManageSubscription() {}

    @Override
    public final void injectSetupProfile() {}

    @Override
    public final void injectCardAddSocialActivity() {}

    @Override
    public final void injectSplash() {}

    @Override
    public final void injectExtra() {}

}
