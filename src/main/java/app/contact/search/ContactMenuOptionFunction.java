/*
 * Bound reference to SearchContactActivity's eventContactMenuOptionClicked, called with a row
 * position to open the contact options dialog. It resolves a display name for the contact at that
 * position and creates a ContactOptionFragment that is told whether the contact has a card. It
 * then registers ContactMenuResultListener for the dialog's result and shows the dialog.
 */
package app.contact.search;

import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity;

import app.model.Card;
import app.model.ConnectionData;
import app.network.ContactOptionFragment;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ContactMenuOptionFunction extends FunctionReferenceImpl implements Function1 {
    public ContactMenuOptionFunction(Object receiver) {
        // Arity 1 and the (I)V signature describe one int argument and no return value; receiver
        // is the activity that invoke casts back.
        super(1, receiver, SearchContactActivity.class, "eventContactMenuOptionClicked", "eventContactMenuOptionClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        int position = ((Number)value).intValue();
        SearchContactActivity activity = (SearchContactActivity)this.receiver;
        // getOrNull yields null for a position outside the list, which sends the lookup to the
        // fallbacks below instead of throwing.
        ConnectionData contact = (ConnectionData)CollectionsKt.getOrNull(activity.contacts, position);
        Card card;
        String name;
        // Prefer the card's name, then the contact's own name, else a placeholder
        if (contact == null || (card = contact.getCard()) == null || (name = card.getName()) == null) {
            ConnectionData fallbackContact = (ConnectionData)CollectionsKt.getOrNull(activity.contacts, position);
            String contactName;
            if (fallbackContact != null) {
                contactName = fallbackContact.getName();
            } else {
                contactName = null;
            }

            // Example: with no card and a contact name of only spaces, isBlank is true and name
            // becomes "No Name"; a card named "Ann" never reaches this branch.
            if (contactName != null && !StringsKt.isBlank(contactName)) {
                ConnectionData namedContact = (ConnectionData)CollectionsKt.getOrNull(activity.contacts, position);
                if (namedContact != null) {
                    name = namedContact.getName();
                    if (name == null) {
                        name = "No Name";
                    }
                } else {
                    name = "No Name";
                }
            } else {
                name = "No Name";
            }
        }

        ContactOptionFragment.Factory factory = ContactOptionFragment.Factory;
        ConnectionData selectedContact = (ConnectionData)CollectionsKt.getOrNull(activity.contacts, position);
        // The second argument is true only when the contact exists and has a card; an out-of-range
        // position gives false.
        androidx.fragment.app.DialogFragment dialog = factory.newInstance(name, (selectedContact != null ? selectedContact.getCard() : null) != null);
        // Registered before show so the result under request_contact_option reaches a listener
        // holding this position. A later menu click replaces the listener for the same key, and
        // with the activity as lifecycle owner, delivery waits until it is at least started.
        activity.getSupportFragmentManager().setFragmentResultListener("request_contact_option", activity, new ContactMenuResultListener(activity, position));
        dialog.show(activity.getSupportFragmentManager(), ContactOptionFragment.class.getSimpleName());
        return Unit.INSTANCE;
    }
}
