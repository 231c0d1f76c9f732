/*
 * Serializable holder of two mutable long fields, startMillis and endMillis.
 */
package com.ixrerex.core.models;

import java.io.Serializable;

public final class ReportingCounters implements Serializable {
    public long endMillis;
    public long startMillis;
}
