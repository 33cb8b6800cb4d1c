/*
 * Accepts an int only when it maps to one of the four ErrorCode constants, 0 through 3. VALIDATOR
 * is a shared, stateless instance.
 */
package app.ads2;

public final class ErrorCodeValidator implements IntPredicate {
   public static final IntPredicate VALIDATOR = new ErrorCodeValidator();

   @Override
   public final boolean test(int value) {
      ErrorCode code = null;
      switch (value) {
         case 0:
            code = ErrorCode.VIDEO_ERROR_CODE_UNSPECIFIED;
            break;
         case 1:
            code = ErrorCode.OPENGL_RENDERING_FAILED;
            break;
         case 2:
            code = ErrorCode.CACHE_LOAD_FAILED;
            break;
         case 3:
            code = ErrorCode.ANDROID_TARGET_API_TOO_LOW;
      }

      // For example, 2 maps to CACHE_LOAD_FAILED and passes, while 4 or -1 leaves code null and
      // fails.
      return code != null;
   }
}
