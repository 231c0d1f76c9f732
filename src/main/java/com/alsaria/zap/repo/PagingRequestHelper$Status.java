/*
 * Names the three states a paging request can report: running, success or failed.
 */
package com.alsaria.zap.repo;

public enum PagingRequestHelper$Status {
    RUNNING,
    SUCCESS,
    FAILED
}
