/*
 * Declares an empty final class with no fields or methods.
 */
package reserved.markers;

public final class ReservedMarkerP {}
