/*
 * Implements SqlStatement and only carries a QueryDispatcher reference that callers set.
 */
package app.weather.tasks;

import db.SqlStatement;
import query.QueryDispatcher;

public final class QueryCallbackHolder implements SqlStatement {
    public QueryDispatcher queryHandler;

}
