package ixrerex.camerax;

/**
 * Declares no members; implementing it adds no methods.
 */
public interface PreviewSurfaceProvider {
}
