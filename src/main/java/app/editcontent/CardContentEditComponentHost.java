/*
 * Declares the injection call the edit fragment makes on its first attach.
 */
package app.editcontent;

public interface CardContentEditComponentHost {
    abstract void injectCardContentEditHost();
}
