/*
 * Single-method hook that HiltActivityContextListener calls to inject the search-contact activity.
 */
package app.contact.search;

public interface SearchContactInjector {
    void injectSearchContact();
}
