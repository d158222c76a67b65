/*
 * Empty final class implementing Program; it adds no members of its own.
 */
package app.ui.tasks;

import sqlite.Program;

public final class InterceptorStub implements Program {
}
