/*
 * Names the three kinds of paging request: initial load, before and after.
 */
package com.alsaria.zap.repo;

public enum PagingRequestHelper$RequestType {
    INITIAL,
    BEFORE,
    AFTER
}
