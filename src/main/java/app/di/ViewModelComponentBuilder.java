/*
 * Created fresh inside each view-model factory from ActivityRetainedComponent; the
 * savedStateHandle and viewModelLifecycle setters store their argument and return the builder for
 * chaining, and build() creates a ViewModelComponent over the two parents from the constructor.
 */
package app.di;

import dagger.hilt.android.ViewModelLifecycle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent singletonImpl;

    public final SingletonComponent singletonComponent;

    public androidx.lifecycle.SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelHolder;

    public ViewModelComponentBuilder(AppComponent singletonImpl,
            SingletonComponent singletonComponent) {
        this.singletonImpl = singletonImpl;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    /**
     * Calling a setter again overwrites the earlier value; nothing checks for null.
     */
    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelHolder = viewModelLifecycle;
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Each call gives a new ViewModelComponent with its own 30 providers.
        return new ViewModelComponent(singletonImpl, singletonComponent);
    }
}
