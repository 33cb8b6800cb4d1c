package app.ads2;

/** Why an ad's video failed, as reported to the server. */
public enum ErrorCode {
    VIDEO_ERROR_CODE_UNSPECIFIED(0),
    OPENGL_RENDERING_FAILED(1),
    CACHE_LOAD_FAILED(2),
    ANDROID_TARGET_API_TOO_LOW(3);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }
}
