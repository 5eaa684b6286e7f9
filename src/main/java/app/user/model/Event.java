package app.user.model;

/**
 * One stored statistics event (table event): its row id, name and the user it belongs to.
 */
public final class Event {
    public final long eventId;
    public final String eventName;
    public final String userId;

    public Event(long eventId, String eventName, String userId) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.userId = userId;
    }
}
