package ixrerex.camerax;

/**
 * Holds one mutable analysis use case setting and has no behavior of its own.
 */
public final class CameraSettings2 implements ApiService {
    public CameraXAnalysisUseCase settings;
}
