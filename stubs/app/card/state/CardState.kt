/*
 * The card state of app.card.state.CardStateHolder is androidx's SavedStateRegistry (the holder
 * returns one); the app's copy of the fragment library's view lifecycle owner
 * (app.fragment.ComponentOwner) names it CardState.
 */
package app.card.state

typealias CardState = androidx.savedstate.SavedStateRegistry
