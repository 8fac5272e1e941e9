/*
 * HiltCardAddFormFragment casts its generated component to this interface and calls it once.
 */
package card.add.form;

public interface CardFormInjector {
    void injectCardForm();
}
