package app.di;

public final class FragmentComponentBuilder implements hl.b_2 {
    public final AppComponent singletonImpl;

    public jl.g_2 fragment;

    public FragmentComponentBuilder(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
