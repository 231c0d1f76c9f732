package ixrerex.jallelor

/**
 * The kinds of failure that the liveness capture reports, each named by the simple class name of
 * the JalleLorException subclass that stands for it; GENERIC is every other failure.
 */
enum class JallelorErrorType(val exceptionName: String) {
    CAMERA("CameraException"),
    CAMERA_PERMISSION("CameraPermissionException"),
    INVALID_OPTIONS("InvalidOptionsException"),
    NETWORK("NetworkException"),
    SERVER("ServerException"),
    UNEXPECTED_ERROR("UnexpectedErrorException"),
    GENERIC("JalleLorException"),
}
