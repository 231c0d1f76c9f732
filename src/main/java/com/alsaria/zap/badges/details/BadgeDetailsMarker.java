/*
 * An empty final class: it declares no fields, methods or constructors.
 */
package com.alsaria.zap.badges.details;

public final class BadgeDetailsMarker
{
}
