package app.bio;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface BioFragmentInjector {
    void injectBioFragment();
}
