package app.di;

/**
 * Fragment-level interface set; a concrete subclass implements every listed method.
 */
public abstract class FragmentComponentBase implements
        ConfirmActionHandler,
        gl.a_2.a_3,
        jl.c_2.a_2,
        jl.h_2.a_2,
        ml.a_2 {
}
