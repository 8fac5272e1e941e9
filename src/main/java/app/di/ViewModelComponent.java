/*
 * Supplies Hilt's view-model map: the constructor creates one ViewModelSwitchingProvider per view
 * model, getHiltViewModelMap keys those providers by class name, and a provider's get() switches
 * on its id to call one view-model constructor. Repository arguments are built at that moment, a
 * NetworkRepository through createDataRepository and a local repository through
 * AppComponent.createLocalRepository, so each get() returns a new view model with its own
 * NetworkRepository and nothing is cached here. ViewModelComponentBuilder.build creates instances
 * of this class. The assisted map is always empty.
 */
package app.di;

import app.network3.NetworkRepository;
import app.remote.RemoteDataSource;
import com.lanvirix.android.snapcard.ui.auth.AuthViewModel;
import com.lanvirix.android.snapcard.ui.card.CardViewModel;
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel;
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditViewModel;
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialViewModel;
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditViewModel;
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel;
import com.lanvirix.android.snapcard.ui.card.share.ShareCardViewModel;
import com.lanvirix.android.snapcard.ui.card.share.custom.CustomizeQrCodeViewModel;
import com.lanvirix.android.snapcard.ui.insights.InsightViewModel;
import com.lanvirix.android.snapcard.ui.insights.detail.link.TopPerformingLinkViewModel;
import com.lanvirix.android.snapcard.ui.insights.detail.notification.RecentNotificationViewModel;
import com.lanvirix.android.snapcard.ui.main.MainViewModel;
import com.lanvirix.android.snapcard.ui.network.NetworkViewModel;
import com.lanvirix.android.snapcard.ui.network.add.AddConnectViewModel;
import com.lanvirix.android.snapcard.ui.network.add.connect.ConnectCardViewModel;
import com.lanvirix.android.snapcard.ui.network.detail.DetailContactViewModel;
import com.lanvirix.android.snapcard.ui.network.search.SearchContactViewModel;
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingViewModel;
import com.lanvirix.android.snapcard.ui.paywall.PaywallViewModel;
import com.lanvirix.android.snapcard.ui.rating.RateViewModel;
import com.lanvirix.android.snapcard.ui.scan.ScanViewModel;
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionViewModel;
import com.lanvirix.android.snapcard.ui.scan.edit.EditConnectionViewModel;
import com.lanvirix.android.snapcard.ui.scan.myqr.MyQRViewModel;
import com.lanvirix.android.snapcard.ui.setting.SettingViewModel;
import com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceViewModel;
import com.lanvirix.android.snapcard.ui.setting.progress.ProgressSetUpAccountViewModel;
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel;
import com.lanvirix.android.snapcard.ui.splash.SplashViewModel;
import com.google.common.collect.ImmutableMap;

import androidx.lifecycle.ViewModel;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/**
 * Creates the 30 view models named in ActivityRetainedComponent.getHiltInternalFactoryFactory(). Each has one provider field
 * with a fixed id from 0 to 29, assigned in alphabetical order of the simple class name. The same
 * order is used for the map in getHiltViewModelMap() and for the case labels in get().
 */
public final class ViewModelComponent extends ViewModelComponentBase {
    /**
     * App-wide component; every provider also receives it and passes it to
     * AppComponent.createLocalRepository, and createDataRepository reads its API service provider.
     */
    public final AppComponent singletonImpl;

    /**
     * Provider fields are raw-typed, hence the rawtypes and unchecked suppression on getHiltViewModelMap(), where
     * they go into the typed map.
     */
    public ViewModelSwitchingProvider addConnectViewModelProvider;
    /**
     * This and the fields below are assigned once in the constructor; a field matters only through
     * the key it is paired with in getHiltViewModelMap and the id it was given.
     */
    public ViewModelSwitchingProvider addConnectionViewModelProvider;
    public ViewModelSwitchingProvider appearanceViewModelProvider;
    public ViewModelSwitchingProvider authViewModelProvider;
    public ViewModelSwitchingProvider cardAddContentViewModelProvider;
    public ViewModelSwitchingProvider cardContentEditViewModelProvider;
    public ViewModelSwitchingProvider cardEditProfileViewModelProvider;
    public ViewModelSwitchingProvider cardEditSocialViewModelProvider;
    public ViewModelSwitchingProvider cardEditViewModelProvider;
    public ViewModelSwitchingProvider cardViewModelProvider;
    public ViewModelSwitchingProvider connectCardViewModelProvider;
    public ViewModelSwitchingProvider customizeQrCodeViewModelProvider;
    public ViewModelSwitchingProvider detailContactViewModelProvider;
    public ViewModelSwitchingProvider editConnectionViewModelProvider;
    public ViewModelSwitchingProvider insightViewModelProvider;
    public ViewModelSwitchingProvider mainViewModelProvider;
    public ViewModelSwitchingProvider myQRViewModelProvider;
    public ViewModelSwitchingProvider networkViewModelProvider;
    public ViewModelSwitchingProvider onboardingViewModelProvider;
    public ViewModelSwitchingProvider paywallViewModelProvider;
    public ViewModelSwitchingProvider progressSetUpAccountViewModelProvider;
    public ViewModelSwitchingProvider rateViewModelProvider;
    public ViewModelSwitchingProvider recentNotificationViewModelProvider;
    public ViewModelSwitchingProvider scanViewModelProvider;
    public ViewModelSwitchingProvider searchContactViewModelProvider;
    public ViewModelSwitchingProvider settingViewModelProvider;
    public ViewModelSwitchingProvider setupProfileViewModelProvider;
    public ViewModelSwitchingProvider shareCardViewModelProvider;
    public ViewModelSwitchingProvider splashViewModelProvider;
    public ViewModelSwitchingProvider topPerformingLinkViewModelProvider;

    /**
     * Passing this out of the constructor works because the ViewModelSwitchingProvider constructor
     * only stores references, and nothing dereferences viewModelComponent until get() runs after
     * construction has finished.
     */
    public ViewModelComponent(AppComponent singletonImpl,
            SingletonComponent singletonComponent) {
        this.singletonImpl = singletonImpl;
        // Id 0 selects case 0 in get(), which constructs AddConnectViewModel. The id, the case and
        // the map key must all name the same class: if they disagree, a lookup for one class
        // returns an instance of another, and the unchecked cast in get() does not catch it, so
        // the failure appears later at the caller.
        addConnectViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 0);
        addConnectionViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 1);
        appearanceViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 2);
        authViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 3);
        cardAddContentViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 4);
        cardContentEditViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 5);
        cardEditProfileViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 6);
        cardEditSocialViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 7);
        // CardEditViewModel gets 8, after CardEditSocialViewModel at 7, because the full simple
        // names are compared and "CardEditS" sorts before "CardEditV"; CardViewModel follows at 9
        // because "CardE" sorts before "CardV".
        cardEditViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 8);
        cardViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 9);
        connectCardViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 10);
        customizeQrCodeViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 11);
        detailContactViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 12);
        editConnectionViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 13);
        insightViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 14);
        mainViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 15);
        myQRViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 16);
        networkViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 17);
        onboardingViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 18);
        paywallViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 19);
        progressSetUpAccountViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 20);
        rateViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 21);
        recentNotificationViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 22);
        scanViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 23);
        searchContactViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 24);
        settingViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 25);
        setupProfileViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 26);
        shareCardViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 27);
        splashViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 28);
        // 29 is the last id; get() throws for any other value, so adding a view model needs a
        // field, an id, a map entry and a case.
        topPerformingLinkViewModelProvider = new ViewModelSwitchingProvider<>(singletonImpl, this, 29);
    }

    /**
     * Each call constructs a new NetworkRepository over a new RemoteDataSource, so no two view models share
     * a repository object. Only what apiServiceProvider.get() returns is passed down to them.
     */
    public static NetworkRepository createDataRepository(ViewModelComponent viewModelComponent) {
        // Static and given the component explicitly, so providers call it through their stored
        // viewModelComponent. The API service provider is queried on every call, so whether view
        // models share the service object depends on that provider, not on this method.
        return new NetworkRepository(new RemoteDataSource(viewModelComponent.singletonImpl.getApiServiceProvider().get()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 30 matches the number of put calls but only presizes the builder.
        // buildOrThrow rejects a repeated key with IllegalArgumentException, unlike the
        // ImmutableSet in ActivityRetainedComponent, which drops a repeat silently.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(30);
        // Keys are fully qualified class names and must match, string for string, the set in
        // ActivityRetainedComponent.getHiltInternalFactoryFactory(). The key decides which provider a lookup reaches.
        builder.put("com.lanvirix.android.snapcard.ui.network.add.AddConnectViewModel", addConnectViewModelProvider);
        // Entries go in id order 0 to 29; ImmutableMap keeps insertion order, but lookups are by
        // key, so the order affects only iteration.
        builder.put("com.lanvirix.android.snapcard.ui.scan.add.AddConnectionViewModel", addConnectionViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceViewModel", appearanceViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.auth.AuthViewModel", authViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel", cardAddContentViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditViewModel", cardContentEditViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel", cardEditProfileViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialViewModel", cardEditSocialViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.card.change.edit.CardEditViewModel", cardEditViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.card.CardViewModel", cardViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.network.add.connect.ConnectCardViewModel", connectCardViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.card.share.custom.CustomizeQrCodeViewModel", customizeQrCodeViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.network.detail.DetailContactViewModel", detailContactViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.scan.edit.EditConnectionViewModel", editConnectionViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.insights.InsightViewModel", insightViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.main.MainViewModel", mainViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.scan.myqr.MyQRViewModel", myQRViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.network.NetworkViewModel", networkViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.onboarding.OnboardingViewModel", onboardingViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.paywall.PaywallViewModel", paywallViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.setting.progress.ProgressSetUpAccountViewModel", progressSetUpAccountViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.rating.RateViewModel", rateViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.insights.detail.notification.RecentNotificationViewModel", recentNotificationViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.scan.ScanViewModel", scanViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.network.search.SearchContactViewModel", searchContactViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.setting.SettingViewModel", settingViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel", setupProfileViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.card.share.ShareCardViewModel", shareCardViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.splash.SplashViewModel", splashViewModelProvider);
        builder.put("com.lanvirix.android.snapcard.ui.insights.detail.link.TopPerformingLinkViewModel", topPerformingLinkViewModelProvider);
        // Wraps the name-keyed map as the Map<Class<?>, Provider<ViewModel>> the signature
        // promises, so callers look up by class while entries stay keyed by name; a new map is
        // built on every call.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /**
     * Returns an empty, immutable map, so no class has an assisted factory registered through this
     * component.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /**
     * One class serves all 30 view models, choosing by id; T is not checked, so the type the
     * caller expects must match what the chosen case constructs.
     */
    public static final class ViewModelSwitchingProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent singletonImpl;

        public final ViewModelComponent viewModelComponent;

        /**
         * Range 0 to 29, fixed at construction; selects the case in get().
         */
        public final int id;

        public ViewModelSwitchingProvider(AppComponent singletonImpl,
                ViewModelComponent viewModelComponent, int id) {
            this.singletonImpl = singletonImpl;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Every call constructs a new view model and a new NetworkRepository where the
            // constructor takes one; nothing is cached. Arguments follow each constructor's own
            // order and are evaluated left to right: id 3 builds the local repository first and
            // the network repository second, whereas id 0 builds the network repository first.
            switch (id) {
                case 0:  {
                    return (T) new AddConnectViewModel(ViewModelComponent.createDataRepository(viewModelComponent), AppComponent.createLocalRepository(singletonImpl));
                }

                // Only a network repository is built here, as for ids 4, 5, 10, 12, 13, 14, 22 and
                // 24.
                case 1:  {
                    return (T) new AddConnectionViewModel(ViewModelComponent.createDataRepository(viewModelComponent));
                }

                // Only the local repository is built; no NetworkRepository or RemoteDataSource is
                // created and the API service provider is not touched. Ids 18, 19, 21 and 28
                // behave the same way.
                case 2:  {
                    return (T) new AppearanceViewModel(AppComponent.createLocalRepository(singletonImpl));
                }

                case 3:  {
                    return (T) new AuthViewModel(AppComponent.createLocalRepository(singletonImpl), ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 4:  {
                    return (T) new CardAddContentViewModel(ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 5:  {
                    return (T) new CardContentEditViewModel(ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 6:  {
                    return (T) new CardEditProfileViewModel(ViewModelComponent.createDataRepository(viewModelComponent), AppComponent.createLocalRepository(singletonImpl));
                }

                case 7:  {
                    return (T) new CardEditSocialViewModel(ViewModelComponent.createDataRepository(viewModelComponent), AppComponent.createLocalRepository(singletonImpl));
                }

                case 8:  {
                    return (T) new CardEditViewModel(ViewModelComponent.createDataRepository(viewModelComponent), AppComponent.createLocalRepository(singletonImpl));
                }

                case 9:  {
                    return (T) new CardViewModel(ViewModelComponent.createDataRepository(viewModelComponent), AppComponent.createLocalRepository(singletonImpl));
                }

                case 10:  {
                    return (T) new ConnectCardViewModel(ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 11:  {
                    return (T) new CustomizeQrCodeViewModel(ViewModelComponent.createDataRepository(viewModelComponent), AppComponent.createLocalRepository(singletonImpl));
                }

                case 12:  {
                    return (T) new DetailContactViewModel(ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 13:  {
                    return (T) new EditConnectionViewModel(ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 14:  {
                    return (T) new InsightViewModel(ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 15:  {
                    return (T) new MainViewModel(AppComponent.createLocalRepository(singletonImpl), ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 16:  {
                    return (T) new MyQRViewModel(ViewModelComponent.createDataRepository(viewModelComponent), AppComponent.createLocalRepository(singletonImpl));
                }

                case 17:  {
                    return (T) new NetworkViewModel(AppComponent.createLocalRepository(singletonImpl), ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 18:  {
                    return (T) new OnboardingViewModel(AppComponent.createLocalRepository(singletonImpl));
                }

                case 19:  {
                    return (T) new PaywallViewModel(AppComponent.createLocalRepository(singletonImpl));
                }

                case 20:  {
                    return (T) new ProgressSetUpAccountViewModel(ViewModelComponent.createDataRepository(viewModelComponent), AppComponent.createLocalRepository(singletonImpl));
                }

                case 21:  {
                    return (T) new RateViewModel(AppComponent.createLocalRepository(singletonImpl));
                }

                case 22:  {
                    return (T) new RecentNotificationViewModel(ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 23:  {
                    return (T) new ScanViewModel(ViewModelComponent.createDataRepository(viewModelComponent), AppComponent.createLocalRepository(singletonImpl));
                }

                case 24:  {
                    return (T) new SearchContactViewModel(ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 25:  {
                    return (T) new SettingViewModel(AppComponent.createLocalRepository(singletonImpl), ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 26:  {
                    return (T) new SetupProfileViewModel(AppComponent.createLocalRepository(singletonImpl), ViewModelComponent.createDataRepository(viewModelComponent));
                }

                case 27:  {
                    return (T) new ShareCardViewModel(ViewModelComponent.createDataRepository(viewModelComponent), AppComponent.createLocalRepository(singletonImpl));
                }

                case 28:  {
                    return (T) new SplashViewModel(AppComponent.createLocalRepository(singletonImpl));
                }

                // Local repository before network repository, the same order as ids 3, 15, 17, 25
                // and 26.
                case 29:  {
                    return (T) new TopPerformingLinkViewModel(AppComponent.createLocalRepository(singletonImpl), ViewModelComponent.createDataRepository(viewModelComponent));
                }

                // Reached only if a provider was built with an id outside 0 to 29; the message is
                // that id, and since AssertionError is an Error, catch (Exception) blocks will not
                // intercept it.
                default:  {
                    throw new AssertionError(id);
                }
            }
        }
    }
}
