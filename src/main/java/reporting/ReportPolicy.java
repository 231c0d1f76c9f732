/*
 * Three reporting modes; BaseReporter treats REPORT_ALWAYS specially by turning off a session's
 * Oobe check.
 */
package reporting;

public enum ReportPolicy {
    REPORT_NORMAL,
    REPORT_ALWAYS,
    REPORT_CLOSE
}
