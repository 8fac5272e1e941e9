package app.di;

import androidx.fragment.app.Fragment;

public final class ViewComponentBuilder implements hl.c_2 {
    public final AppComponent singletonImpl;

    public final SingletonComponent singletonComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * view is null until a caller assigns it; the three parent components are fixed at
     * construction.
     */
    public Fragment view;

    public ViewComponentBuilder(AppComponent singletonImpl,
            SingletonComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.singletonImpl = singletonImpl;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

}
