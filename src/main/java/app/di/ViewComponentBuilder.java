/*
 * Returned by ActivityRetainedComponent.fragmentComponentBuilder with that component as
 * activityRetainedComponent; fragment() stores the fragment and returns the builder, and build()
 * creates an ActivityComponent whose only link back is that retained component.
 */
package app.di;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ViewComponentBuilder implements FragmentComponentBuilder {
    public final AppComponent singletonImpl;

    public final SingletonComponent singletonComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public Fragment view;

    public ViewComponentBuilder(AppComponent singletonImpl,
            SingletonComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.singletonImpl = singletonImpl;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ViewComponentBuilder fragment(Fragment fragment) {
        this.view = fragment;
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // A new ActivityComponent per call, all sharing one retained parent.
        return new ActivityComponent(activityRetainedComponent);
    }
}
