package app.di;

/**
 * Abstract; SingletonComponent implements the methods of these interfaces.
 */
public abstract class SingletonComponentBase
    implements
    fl.a_2,
    jl.a_2.a_3,
    jl.c_2.c_3,
    ml.a_2 {
}
