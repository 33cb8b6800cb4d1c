package app.ads2;

import java.security.GeneralSecurityException;

/** Checks MAC parameters and AES-CTR keys. */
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

    /** HMAC tags are at least 10 bytes (the tag size is the parameters' one field). */
    public static void validateParams(ProtoMessage11 params) throws GeneralSecurityException {
        if (params.value < 10) {
            throw new GeneralSecurityException("tag size too small");
        }
    }

    /** An AES-CTR key is 128 or 256 bits long. */
    public static void validate(AdConfigProto2 key) throws GeneralSecurityException {
        KeyValidator2.validateKeySize(key.extras.size());
    }
}
