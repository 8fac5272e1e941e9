/*
 * Entry point that HiltEditButtonFragment casts its component to and calls once on attach.
 */
package app.card.editbutton;

public interface EditButtonEntryPoint {

    void injectEditButton();
}
