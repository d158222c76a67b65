/*
 * Severity levels; Logger sends each one lowercased, such as "warning", in the level field.
 */
package app.core;

public enum LogLevel {
   INFO,
   WARNING,
   ERROR
}
