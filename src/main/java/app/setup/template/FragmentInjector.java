/*
 * A single injection hook; the generated component is cast to it when the template fragment
 * attaches.
 */
package app.setup.template;

public interface FragmentInjector {
    void injectTemplateFragment();
}
