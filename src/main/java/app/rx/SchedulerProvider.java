package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The scheduler that results are observed on: the Android main thread. */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler mainThread() {
        // Observers update views, so their results must arrive here.
        return AndroidSchedulers.mainThread();
    }
}
