package app.ads2;

import java.security.GeneralSecurityException;

/** Checks MAC parameters. */
public final class ParamsValidator {

    /** AES-CMAC tags are 10 to 16 bytes (the tag size is the parameters' one field). */
    public static void validate(AesGcmSivKeyProto params) throws GeneralSecurityException {
        if (params.version_ < 10) {
            throw new GeneralSecurityException("tag size too short");
        }
        if (params.version_ > 16) {
            throw new GeneralSecurityException("tag size too long");
        }
    }
}
