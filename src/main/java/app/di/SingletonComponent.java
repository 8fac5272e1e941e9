package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponent extends SingletonComponentBase {
    public final SingletonComponent self = this;

    public Provider<ActivityRetainedLifecycle> provider;

    public final AppComponent singletonImpl;

    public SingletonComponent(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
        // Every get() on the inner provider builds a new RetainedLifecycleImpl instance.
        this.provider = DoubleCheck.provider(new SingletonProvider<>());
    }

    public static final class SingletonProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // The unchecked cast only holds if RetainedLifecycleImpl is an ActivityRetainedLifecycle;
            // otherwise callers of getActivityRetainedLifecycle() get a
            // ClassCastException.
            return (T) new RetainedLifecycleImpl();
        }
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Returns a fresh builder on each call, sharing this singleton component.
        return new ActivityComponentBuilder(singletonImpl, self);
    }


}
