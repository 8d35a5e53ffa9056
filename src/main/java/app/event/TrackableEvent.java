/*
 * Contract for events that expose a name and report themselves with an argument map.
 */
package app.event;

import java.util.Map;

public interface TrackableEvent {
    String getEventName();
    void report(Map<String, Object> args);
}
