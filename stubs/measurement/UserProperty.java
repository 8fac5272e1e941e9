/*
 * Stand-in for a user property of Google Analytics for Firebase's measurement service (obfuscated
 * inside play-services-measurement-impl): name, set timestamp, value and origin.
 */
package measurement;

public final class UserProperty {

    public final String name;
    public final long setTimestamp;
    public final Object value;
    public final String origin;

    public UserProperty(String name, long setTimestamp, Object value, String origin) {
        this.name = name;
        this.setTimestamp = setTimestamp;
        this.value = value;
        this.origin = origin;
    }
}
