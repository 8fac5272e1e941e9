package app.di;

public final class SingletonComponent extends SingletonComponentBase {
    public final SingletonComponent self = this;

    public nl.b_2<el.a_2> provider;

    public final AppComponent singletonImpl;

    public SingletonComponent(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
        // Every get() on the inner provider builds a new il.d_2 instance.
        this.provider = nl.a_2.a(new SingletonProvider<>());
    }

    public static final class SingletonProvider<T> implements nl.b_2<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // The unchecked cast only holds if il.d_2 is an el.a_2; otherwise callers of a() get a
            // ClassCastException.
            return (T) new il.d_2();
        }
    }

    @Override
    public final el.a_2 a() {
        return provider.get();
    }

    @Override
    public final hl.a_2 b() {
        // Returns a fresh builder on each call, sharing this singleton component.
        return new ActivityComponentBuilder(singletonImpl, self);
    }


}
