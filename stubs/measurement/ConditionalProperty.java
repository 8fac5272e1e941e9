/*
 * Stand-in for a conditional user property of Google Analytics for Firebase's measurement service
 * (obfuscated inside play-services-measurement-impl), with the fields in the order TaskRunner
 * passes them.
 */
package measurement;

public final class ConditionalProperty {

    public final String appId;
    public final String origin;
    public final UserProperty property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final MeasurementEvent timedOutEvent;
    public final long triggerTimeout;
    public final MeasurementEvent triggeredEvent;
    public final long timeToLive;
    public final MeasurementEvent expiredEvent;

    public ConditionalProperty(String appId, String origin, UserProperty property, long creationTimestamp, boolean active, String triggerEventName, MeasurementEvent timedOutEvent, long triggerTimeout, MeasurementEvent triggeredEvent, long timeToLive, MeasurementEvent expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
