/*
 * Logging severities ordered from most to least verbose, ending with NONE.
 */
package app.logging;

public enum Level {
   DEBUG,
   INFO,
   WARN,
   ERROR,
   NONE
}
