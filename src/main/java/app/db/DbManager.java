package app.db;

import com.torneza.hziq.bean.HistoryBean;

/**
 * The app's one access point to its LitePal database, where the history and the test data the
 * backend sent are kept.
 */
public final class DbManager {
    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final DbManager INSTANCE = new DbManager();

    private DbManager() {
    }

    public static DbManager getInstance() {
        return INSTANCE;
    }

    /** Inserts a new record, or updates the row of a record loaded from the database. */
    public synchronized boolean saveHistory(HistoryBean historyBean) {
        // The method is synchronized, so saves from different threads run one at a time.
        return historyBean.save();
    }
}
