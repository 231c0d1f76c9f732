/*
 * Returns the URL with one trailing slash added when it is non-empty and does not already end in
 * one.
 */
package com.ixrerex.core.cdn;

public abstract class UrlUtils {
    public static final String appendTrailingSlash(String url) {
        boolean appendSlash;
        boolean endsWithSlash;
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        // An empty string stays empty rather than becoming "/". For example, "a" becomes "a/" and
        // "a/" is returned unchanged.
        if (url.length() > 0) {
            endsWithSlash = url.endsWith("/");
            appendSlash = !endsWithSlash;
        } else {
            appendSlash = false;
        }
        sb.append(appendSlash ? "/" : "");
        return sb.toString();
    }
}
