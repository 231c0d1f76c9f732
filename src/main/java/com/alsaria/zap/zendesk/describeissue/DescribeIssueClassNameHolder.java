/*
 * Keeps the same class-name string as DescribeIssueClassName in its own reassignable static field.
 */
package com.alsaria.zap.zendesk.describeissue;

public final class DescribeIssueClassNameHolder {
    public static String className = "com.alsaria.zap.zendesk.describeissue.f";
}
