/*
 * Stand-in for an obfuscated Play services Pay client type (e3.a_2) that a SafeParcelable copied
 * into app/parcel takes in an unused constructor; the library is not served on Maven Central, and
 * nothing is read from it.
 */
package e3;

public final class a_2 {
}
