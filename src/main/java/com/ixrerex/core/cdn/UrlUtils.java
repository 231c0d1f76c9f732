package com.ixrerex.core.cdn;

public abstract class UrlUtils {
    /**
     * Adds "/" only to a non-empty string that does not already end in one, so "" stays "".
     */
    public static final String appendTrailingSlash(String str) {
        boolean z;
        boolean endsWithSlash;
        StringBuilder sb = new StringBuilder();
        // A null argument becomes the text "null" here, and the length call below then throws.
        sb.append(str);
        if (str.length() > 0) {
            endsWithSlash = str.endsWith("/");
            z = !endsWithSlash;
        } else {
            z = false;
        }
        sb.append(z ? "/" : "");
        return sb.toString();
    }
}
