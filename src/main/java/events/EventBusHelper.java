package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus: both accessors hand out EventBus's default instance, so posts made
 * through either reach every subscriber that registered with EventBus.getDefault().
 */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    /**
     * Returns the same instance as getDefault().
     */
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
