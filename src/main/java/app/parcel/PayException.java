/*
 * Declares a checked exception that adds nothing beyond the implicit default constructor.
 */
package app.parcel;

public final class PayException extends Exception {
}
