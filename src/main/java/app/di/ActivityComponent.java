/*
 * Serves as the innermost component of this package's chain: ViewComponentBuilder.build creates
 * one per call and hands it the ActivityRetainedComponent that builder was made from. It
 * implements the large interface set of ActivityComponentBase, but every inject and listener
 * override has an empty body, so injecting a fragment or firing a callback through it changes
 * nothing. The one method that returns a value, getHiltInternalFactoryFactory, delegates to the
 * retained parent, so view-model creation goes through that parent's factory and on to
 * ViewModelComponent. The only state is the final parent reference.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Concrete and final, so every abstract method from ActivityComponentBase's interfaces must be
 * overridden here, which is why methods like onRetry and refresh sit beside the inject methods.
 */
public final class ActivityComponent extends ActivityComponentBase {
    /**
     * Set once in the constructor and read only by getHiltInternalFactoryFactory.
     */
    public final ActivityRetainedComponent retainedComponent;

    /**
     * There is no null check here: a null parent is only noticed when getHiltInternalFactoryFactory() runs, as a
     * NullPointerException.
     */
    public ActivityComponent(ActivityRetainedComponent retainedComponent) {
        this.retainedComponent = retainedComponent;

    }

    /**
     * This and the other empty overrides take no arguments and return nothing, so they neither
     * read nor write any state; removing one breaks the build only if its interface leaves that
     * method abstract.
     */
    @Override
    public final void injectAccountFragment() {}

    @Override
    public final void injectPhoneFragment() {}

    @Override
    public final void injectOtpFragment() {}

    @Override
    public final void injectLoginFragment() {}

    /**
     * A listener callback, like onRetry, onNext, onPhoneReady and onAction below: calling it
     * through this component has no effect.
     */
    @Override
    public final void onAccountDelete() {}

    @Override
    public final void onRetry() {}

    @Override
    public final void injectDialogFragment() {}

    @Override
    public final void injectSheetFragment() {}

    @Override
    public final void injectSheetDialog() {}

    @Override
    public final void injectSheetSupport() {}

    @Override
    public final void injectReadyListener() {}

    @Override
    public final void injectFragmentComponent() {}

    @Override
    public final void injectCardFragment() {}

    @Override
    public final void injectActionMoreCard() {}

    @Override
    public final void injectAnimationFragment() {}

    @Override
    public final void injectCardAddFragment() {}

    @Override
    public final void injectLayoutFragment() {}

    @Override
    public final void injectThumbnailFragment() {}

    @Override
    public final void injectCardForm() {}

    @Override
    public final void injectFieldForm() {}

    @Override
    public final void injectEmailFragment() {}

    @Override
    public final void injectCardAddHeader() {}

    @Override
    public final void injectTextFragment() {}

    @Override
    public final void injectParagraph() {}

    @Override
    public final void injectPhone() {}

    @Override
    public final void injectImageFragment() {}

    @Override
    public final void injectReadyCallback() {}

    @Override
    public final void injectInjectionHost() {}

    @Override
    public final void injectCardEditFragment() {}

    @Override
    public final void injectBioFragment() {}

    @Override
    public final void injectCardEditSocialFragment() {}

    @Override
    public final void injectSocialFragment() {}

    @Override
    public final void injectSocialIconFragment() {}

    /**
     * Returns the retained parent's factory; that method builds a new set and builder on each
     * call, so nothing is cached here and repeated calls give separate factories.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return retainedComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectCardContentEditHost() {}

    @Override
    public final void injectTour() {}

    @Override
    public final void injectEditButton() {}

    @Override
    public final void injectEditFont() {}

    @Override
    public final void injectLayoutPickerFragment() {}

    @Override
    public final void injectCover() {}

    @Override
    public final void injectBackgroundFragment() {}

    @Override
    public final void injectClassicFragment() {}

    /**
     * Shares its name with ActivityRetainedComponent.onInjected, but the two are separate empty
     * overrides on separate objects.
     */
    @Override
    public final void onInjected() {}

    @Override
    public final void injectSpotlight() {}

    @Override
    public final void injectEditProfile() {}

    @Override
    public final void injectTheme() {}

    @Override
    public final void injectShareBase() {}

    @Override
    public final void injectShareFragment() {}

    @Override
    public final void injectCustomizeQr() {}

    @Override
    public final void injectShareBottomSheet() {}

    @Override
    public final void injectInsight() {}

    @Override
    public final void injectCardDetail() {}

    @Override
    public final void injectNotification() {}

    @Override
    public final void injectAddContact() {}

    @Override
    public final void injectConnectCard() {}

    @Override
    public final void injectInvite() {}

    /**
     * Refreshable's method; the empty body means a refresh requested through this component does
     * nothing.
     */
    @Override
    public final void refresh() {}

    @Override
    public final void injectOnboardingFragment() {}

    @Override
    public final void injectPaywallFragment() {}

    @Override
    public final void injectSlide() {}

    @Override
    public final void injectPaywallDialog() {}

    @Override
    public final void injectPermissionFragment() {}

    @Override
    public final void injectEnjoyDialog() {}

    @Override
    public final void injectDialog() {}

    @Override
    public final void injectScanFragment() {}

    @Override
    public final void injectAddConnection() {}

    @Override
    public final void injectEditConnection() {}

    @Override
    public final void injectMyQr() {}

    @Override
    public final void injectSettingsFragment() {}

    @Override
    public final void injectUpdateEmail() {}

    @Override
    public final void injectSetup() {}

    @Override
    public final void injectSetupName() {}

    @Override
    public final void injectSetupActivity() {}

    @Override
    public final void injectSignup() {}

    @Override
    public final void onNext() {}

    @Override
    public final void injectStepReadyListener() {}

    @Override
    public final void onPhoneReady() {}

    @Override
    public final void onAction() {}

    @Override
    public final void injectSocialIcon() {}

    @Override
    public final void injectSetupAddSocialIconFragment() {}

    @Override
    public final void injectAddSocialIconFragment() {}

    @Override
    public final void injectTemplateFragment() {}

    @Override
    public final void injectCard() {}

    @Override
    public final void injectCardSubcomponent() {}

    @Override
    public final void injectCardRouter() {}

}
