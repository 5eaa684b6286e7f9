/*
 * Implements SqlDatabase around a settable QueryDispatcher; PriorityRunnable task 0 calls
 * dispatch() on it.
 */
package app.weather.tasks;

import db.SqlDatabase;
import query.QueryDispatcher;

public final class QueryHolder implements SqlDatabase {
    public QueryDispatcher queryHandler;

}
