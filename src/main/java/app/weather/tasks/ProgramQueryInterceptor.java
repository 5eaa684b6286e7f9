/*
 * Implements SqlProgram without adding any members.
 */
package app.weather.tasks;

import db.SqlProgram;

public final class ProgramQueryInterceptor implements SqlProgram {
}
