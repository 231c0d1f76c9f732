/*
 * Holds the same class-name string as SearchViewModelKeys, also mutable.
 */
package com.alsaria.zap.search;

public final class SearchViewModelKeysAlt {
    public static String viewModelClassName = "com.alsaria.zap.search.I";
}
