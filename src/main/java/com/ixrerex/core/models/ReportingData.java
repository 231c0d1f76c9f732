/*
 * Serializable report holder whose counters and tags map are created empty with each instance.
 * Both fields are final, so their contents are changed in place rather than replaced.
 */
package com.ixrerex.core.models;

import java.io.Serializable;
import java.util.HashMap;

public final class ReportingData implements Serializable {
    public final ReportingCounters counters = new ReportingCounters();
    public final HashMap tags = new HashMap<>();

    public ReportingData(ReportingModel reportingModel) {
    }
}
