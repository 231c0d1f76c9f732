/*
 * Holds a fully qualified class-name string in a public, reassignable static field.
 */
package com.alsaria.zap.zendesk.describeissue;

public final class DescribeIssueClassName {
    public static String className = "com.alsaria.zap.zendesk.describeissue.f";
}
