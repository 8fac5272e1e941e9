/*
 * Appends s then c to b and returns b's entire contents, not just the added text.
 */
package text;

public final class AppendHelper {
    public static String appendAndGet(StringBuilder b, String s, char c) {
        b.append(s);
        b.append(c);
        return b.toString();
    }
}
