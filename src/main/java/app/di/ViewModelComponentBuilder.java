package app.di;

import dagger.hilt.android.ViewModelLifecycle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent singletonImpl;

    public final SingletonComponent singletonComponent;

    /**
     * Both fields start null; the constructor sets only the two parent components.
     */
    public androidx.lifecycle.SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelHolder;

    public ViewModelComponentBuilder(AppComponent singletonImpl,
            SingletonComponent singletonComponent) {
        this.singletonImpl = singletonImpl;
        this.singletonComponent = singletonComponent;
    }

}
