/*
 * Implements Database and carries a public QueryCallback delegate, which UiTask kind 1 calls.
 */
package app.ui.tasks;

import org.jetbrains.annotations.NotNull;

import sqlite.Database;

public final class SessionHolder implements Database {

    @NotNull
    public SqlDatabase.QueryCallback delegate;

}
