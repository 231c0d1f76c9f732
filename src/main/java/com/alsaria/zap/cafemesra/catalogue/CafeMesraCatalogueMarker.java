/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.alsaria.zap.cafemesra.catalogue;

public final class CafeMesraCatalogueMarker
{
}
