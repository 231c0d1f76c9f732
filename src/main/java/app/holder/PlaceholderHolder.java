/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.holder;

public final class PlaceholderHolder {
}
