package app.util;

/**
 * Marks a source of loaded data; HistoryLoader is one. It carries no methods.
 */
public interface DataListener {
}
