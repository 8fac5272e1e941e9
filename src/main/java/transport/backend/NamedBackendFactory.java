package transport.backend;

/**
 * Responsible for creating a {@link Backend} instance with a given backend name
 */
public interface NamedBackendFactory {
    /**
     * Builds a Backend for the given backend name.
     */
    Backend create(String name);
}
