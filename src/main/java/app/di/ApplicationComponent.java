package app.di;

import app.auth.flow.AuthInjector;
import app.bio.BioActivityInjector;
import app.card.edit.CardEditActivityInjector;
import app.card.social.ActivityInjectionEntryPoint;
import app.cardprofile.CardProfileInjector;
import app.cardshare.ui.ShareActivityInjector;
import app.contact.search.SearchContactInjector;
import app.editcontent.CardContentEditComponent;
import app.extra.ExtraInjector;
import app.invite.actions.InviteInjectCallback;
import app.onboarding.OnboardingComponent;
import app.scan.ScanActivityInjector;
import app.setup2.SetupProfileComponent;
import app.setup.socialicon.CardAddSocialActivityInjector;
import app.ui.addconnection.ConnectionActivityEntryPoint;
import app.ui.appearance.AppearanceInjector;
import app.ui.cardlayout.CardAddActivityInjector;
import app.ui.main.MainActivityInjector;
import app.ui.managesubscription.ManageSubscriptionInjector;
import app.ui.sheet.SheetComponent;
import app.ui.sheet.SheetInjector;
import app.ui.updateemail.SettingAuthInjector;
import splash.SplashInjector;
import ui.card.misc.ActivityInjector;
import ui.connect.card.AddContactCardInjector;
import ui.permission.handlers.PermissionInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level interface set. ActivityRetainedComponent extends this and must override every
 * abstract method these interfaces declare, so adding an interface here needs a matching override
 * there or the build fails. GeneratedComponent is also listed on every other component base in this package.
 */
public abstract class ApplicationComponent implements
        AuthInjector,
        SheetInjector, SheetComponent,
        CardAddActivityInjector,
        CardEditActivityInjector,
        BioActivityInjector, ActivityInjectionEntryPoint,
        CardContentEditComponent,
        CardProfileInjector,
        ShareActivityInjector,
        ActivityInjector,
        MainActivityInjector,
        AddContactCardInjector,
        InviteInjectCallback,
        SearchContactInjector,
        OnboardingComponent, app.paywall.ActivityInjector,
        PermissionInjector,
        ScanActivityInjector,
        ConnectionActivityEntryPoint,
        SettingAuthInjector,
        AppearanceInjector,
        ManageSubscriptionInjector,
        SetupProfileComponent,
        CardAddSocialActivityInjector, SplashInjector, ExtraInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
}
