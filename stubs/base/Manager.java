/*
 * Stand-in for an obfuscated Play services Pay client type (base.Manager) that a SafeParcelable copied
 * into app/parcel takes in an unused constructor; the library is not served on Maven Central, and
 * nothing is read from it.
 */
package base;

public final class Manager {
}
