package app.di;

import android.app.Activity;

/**
 * activity stays null until a caller assigns it; the constructor stores only the parents.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent singletonImpl;

    public final SingletonComponent singletonComponent;

    public Activity activity;

    public ActivityComponentBuilder(AppComponent singletonImpl,
            SingletonComponent singletonComponent) {
        this.singletonImpl = singletonImpl;
        this.singletonComponent = singletonComponent;
    }

}
