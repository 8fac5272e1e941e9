package app.di;

/**
 * ViewModelComponent extends this and overrides a() and b().
 */
public abstract class ViewModelComponentBase implements
    il.b_2.c_2,
    ml.a_2 {
}
