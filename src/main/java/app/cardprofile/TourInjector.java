/*
 * The component type the card edit profile fragment base casts to before injecting.
 */
package app.cardprofile;

public interface TourInjector {

    void injectTour();
}
