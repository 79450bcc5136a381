package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler that database and network work subscribes on. */
public final class ScheduleTransformer {
    /**
     * Schedulers.io uses a growing pool of cached threads suited to blocking work.
     */
    public static final Scheduler INSTANCE = Schedulers.io();

    private ScheduleTransformer() {
    }
}
