package app.di;

import actionmenu.ReadyListener;
import app.addcontact.card.AddContactInjector;
import app.auth.flow.AccountDeleteListener;
import app.auth.flow.AccountFragmentInjector;
import app.auth.flow.DialogFragmentInjector;
import app.auth.flow.ErrorRetryListener;
import app.auth.flow.LoginErrorListener;
import app.auth.flow.OtpFragmentInjector;
import app.auth.flow.PhoneFragmentInjector;
import app.bio.BioFragmentInjector;
import app.card.CardInjector;
import app.card.CardRouter;
import app.card.CardSubcomponent;
import app.card.add.EmailFragmentEntryPoint;
import app.card.change.InjectionHost;
import app.card.editbutton.EditButtonEntryPoint;
import app.card.fragment.CardFragmentComponentInjector;
import app.card.fragment.FragmentComponentInjector;
import app.card.share.CustomizeQrEntryPoint;
import app.card.share.ShareBottomSheetEntryPoint;
import app.card.social.FragmentInjectionEntryPoint;
import app.cardadd.header.CardAddHeaderEntryPoint;
import app.cardadd.youtube.ReadyCallback;
import app.cardcover.CoverInjector;
import app.carddetail.CardDetailInjector;
import app.cardedit.background.ClassicFragmentInjector;
import app.cardprofile.TourInjector;
import app.cardshare.ui.ShareBaseInjector;
import app.cardshare.ui.ShareFragmentInjector;
import app.editcontent.CardContentEditComponentHost;
import app.enjoy.dialog.EnjoyDialogInjector;
import app.enjoy.dialog.InjectableDialogInjector;
import app.insight.InsightEntryPoint;
import app.insights.notification.NotificationInjector;
import app.invite.ui.InviteInjector;
import app.layoutpicker.FragmentEntryPoint;
import app.myqr.MyQrInjector;
import app.network.Refreshable;
import app.onboarding.FragmentComponent;
import app.paywall.DialogInjector;
import app.paywall.SlideInjector;
import app.scan.ScanFragmentInjector;
import app.setting.actions.SettingsFragmentInjector;
import app.setup.SetupInjector;
import app.setup.socialicon.AddSocialIconFragmentInjector;
import app.setup.socialicon.SetupAddSocialIconFragmentInjector;
import app.setup.socialicon.SocialIconInjector;
import app.setup2.SetupActivityComponent;
import app.setup2.SetupNameComponent;
import app.signup.ActionCallback;
import app.signup.NextStepListener;
import app.signup.SignupInjector;
import app.signup.StepReadyListener;
import app.signup.StepValidationListener;
import app.ui.actionmore.ActionMoreCardInjector;
import app.ui.addconnection.AddConnectionEntryPoint;
import app.ui.cardlayout.AnimationFragmentInjector;
import app.ui.cardlayout.CardAddFragmentInjector;
import app.ui.cardlayout.LayoutFragmentInjector;
import app.ui.cardlayout.ThumbnailFragmentInjector;
import app.ui.editconnection.EditConnectionEntryPoint;
import app.ui.editfont.EditFontEntryPoint;
import app.ui.editprofile.EditProfileInjector;
import app.ui.sheet.SheetDialogInjector;
import app.ui.sheet.SheetFragmentInjector;
import app.ui.sheet.SheetSupportInjector;
import app.ui.social.SocialIconFragmentInjector;
import app.ui.spotlight.SpotlightInjector;
import app.ui.updateemail.UpdateEmailInjector;
import card.add.form.CardFormInjector;
import card.add.form.FieldFormInjector;
import cardadd.paragraph.ParagraphInjector;
import dalradex.PhoneInjector;
import ui.connect.card.ConnectCardInjector;
import ui.permission.handlers.PermissionFragmentInjector;
import ui.theme.ThemeInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-scoped interface set. ActivityComponent supplies one override per abstract method
 * declared here, so an interface added without that override breaks the build. Several interfaces
 * share the simple name FragmentInjector: app.card.link, app.cardphoto, app.card.edit,
 * app.social.icon, app.cardedit.background, app.ui.cardportrait, app.paywall and app.setup.template.
 * Java allows only one single-type import per simple name, so these stay fully qualified, and
 * importing any of them by simple name would clash with the others. If two listed interfaces
 * declare the same signature, one override satisfies both. The same name with incompatible return
 * types would not compile. Blank lines only group the list by feature area, and the order of
 * interfaces in an implements clause has no effect on behaviour. Listener and callback types such
 * as LoginErrorListener, ReadyCallback and Refreshable sit alongside the injectors, and each maps
 * to an empty inject method in ActivityComponent.
 */
public abstract class ActivityComponentBase implements
        AccountFragmentInjector,
        PhoneFragmentInjector,
        OtpFragmentInjector,
        LoginErrorListener,
        AccountDeleteListener,
        ErrorRetryListener,
        DialogFragmentInjector,

        SheetFragmentInjector,
        SheetDialogInjector,
        SheetSupportInjector,

        ReadyListener,

        FragmentComponentInjector,
        CardFragmentComponentInjector,
        ActionMoreCardInjector,

        AnimationFragmentInjector,
        CardAddFragmentInjector,
        LayoutFragmentInjector,

        ThumbnailFragmentInjector,

        CardFormInjector,
        FieldFormInjector,

        EmailFragmentEntryPoint,
        CardAddHeaderEntryPoint,
        app.card.link.FragmentInjector,
        ParagraphInjector,
        PhoneInjector,
        app.cardphoto.FragmentInjector,
        ReadyCallback,
        InjectionHost,
        app.card.edit.FragmentInjector,
        BioFragmentInjector,
        FragmentInjectionEntryPoint,
        app.social.icon.FragmentInjector,
        SocialIconFragmentInjector,
        CardContentEditComponentHost,
        TourInjector,
        EditButtonEntryPoint,
        EditFontEntryPoint,

        FragmentEntryPoint,
        CoverInjector,
        app.cardedit.background.FragmentInjector,
        ClassicFragmentInjector,
        app.ui.cardportrait.FragmentInjector,
        SpotlightInjector,
        EditProfileInjector,
        ThemeInjector,
        ShareBaseInjector,
        ShareFragmentInjector,
        CustomizeQrEntryPoint,
        ShareBottomSheetEntryPoint,
        InsightEntryPoint,
        CardDetailInjector,
        NotificationInjector,
        AddContactInjector,
        ConnectCardInjector,
        InviteInjector,
        Refreshable,

        FragmentComponent,
        app.paywall.FragmentInjector,
        SlideInjector,
        DialogInjector,

        PermissionFragmentInjector,

        EnjoyDialogInjector,
        InjectableDialogInjector,

        ScanFragmentInjector,
        AddConnectionEntryPoint,
        EditConnectionEntryPoint,
        MyQrInjector,
        SettingsFragmentInjector,
        UpdateEmailInjector,

        SetupInjector, SetupNameComponent,
        SetupActivityComponent,
        SignupInjector, NextStepListener, StepReadyListener,
        StepValidationListener, ActionCallback,

        SocialIconInjector,
        SetupAddSocialIconFragmentInjector,
        AddSocialIconFragmentInjector,
        app.setup.template.FragmentInjector,
        CardInjector, CardSubcomponent,
        CardRouter,

        DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent {
}
