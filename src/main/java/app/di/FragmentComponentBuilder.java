/*
 * Takes a saved-state holder through a chainable setter and, on build, creates a new
 * SingletonComponent over the app-wide component, which then supplies the retained lifecycle and
 * activity component builders.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class FragmentComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent singletonImpl;

    public SavedStateHandleHolder fragment;

    public FragmentComponentBuilder(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public final FragmentComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // A second call replaces the stored holder.
        this.fragment = savedStateHandleHolder;
        return this;
    }

    @Override
    public final SingletonComponent build() {
        return new SingletonComponent(singletonImpl);
    }
}
