/*
 * Holds a fully qualified class-name string in a mutable static field.
 */
package com.alsaria.zap.search;

public final class SearchViewModelKeys {
    public static String viewModelClassName = "com.alsaria.zap.search.I";
}
