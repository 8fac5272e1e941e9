package app.card.state;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import org.jetbrains.annotations.NotNull;

/**
 * [CardStateHolder] - A lifecycle owner that also provides a [CardState].
 */
public interface CardStateHolder extends LifecycleOwner {

    /**
     * Implementations must return a card state; the annotation forbids null.
     */
    @NotNull
    SavedStateRegistry getCardState();
}
