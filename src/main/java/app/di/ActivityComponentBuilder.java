/*
 * Builder returned by SingletonComponent.activityComponentBuilder: activity() records the activity
 * and returns the builder for chaining, and build() creates an ActivityRetainedComponent over the
 * two parents passed to the constructor.
 */
package app.di;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent singletonImpl;

    public final SingletonComponent singletonComponent;

    public Activity activity;

    public ActivityComponentBuilder(AppComponent singletonImpl,
            SingletonComponent singletonComponent) {
        this.singletonImpl = singletonImpl;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // Each call yields a distinct component over the same two parents.
        return new ActivityRetainedComponent(singletonImpl, singletonComponent);
    }
}
