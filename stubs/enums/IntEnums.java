/*
 * Stand-in for the helpers R8 writes when it unboxes an enum into an int (0 = null, ordinal + 1
 * otherwise), as the copied datatransport BackendResponse uses for its status. Not a library class.
 */
package enums;

public final class IntEnums {
    private IntEnums() {
    }

    /** Whether two unboxed enum values are the same constant. */
    public static boolean equal(int a, int b) {
        return a == b;
    }

    /** The ordinal of an unboxed enum value (which stores ordinal + 1). */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
