/*
 * Implements Statement and only carries a public, not-null-annotated QueryCallback delegate field.
 */
package app.ui.tasks;

import org.jetbrains.annotations.NotNull;

import sqlite.Statement;

public final class SupportHolder implements Statement {

    @NotNull
    public SqlDatabase.QueryCallback delegate;


}
