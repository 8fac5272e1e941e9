/*
 * An empty class that implements s and adds no members of its own.
 */
package app.glide.lifecycle;

public final class NoOpMarker implements s {

}
