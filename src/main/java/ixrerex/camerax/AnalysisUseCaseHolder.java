/*
 * ApiService implementation holding one mutable, public CameraXAnalysisUseCase reference in its
 * settings field.
 */
package ixrerex.camerax;

public final class AnalysisUseCaseHolder implements ApiService {
    public CameraXAnalysisUseCase settings;
}
