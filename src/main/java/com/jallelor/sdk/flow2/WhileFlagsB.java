/*
 * Declares an empty final class with no fields or methods.
 */
package com.jallelor.sdk.flow2;

public final class WhileFlagsB {
}
