package app.di;

public final class ViewModelComponentBuilder implements hl.e_2 {
    public final AppComponent singletonImpl;

    public final SingletonComponent singletonComponent;

    /**
     * Both fields start null; the constructor sets only the two parent components.
     */
    public androidx.lifecycle.SavedStateHandle savedStateHandle;

    public el.c_2 viewModelHolder;

    public ViewModelComponentBuilder(AppComponent singletonImpl,
            SingletonComponent singletonComponent) {
        this.singletonImpl = singletonImpl;
        this.singletonComponent = singletonComponent;
    }

}
