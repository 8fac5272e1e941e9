package transport.backend;

/**
 * Responsible for creating a {@link Backend} instance
 */
public interface BackendFactory {

    /**
     * Get a ready {@link Backend} instance
     */
    Backend create(CreationContext creationContext);
}
