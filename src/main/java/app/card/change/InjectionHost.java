/*
 * Single-method interface the component is cast to when HiltDialogFragmentBase injects itself.
 */
package app.card.change;

public abstract interface InjectionHost {

   public abstract void injectInjectionHost();
}
