package app.ads2;

import java.security.GeneralSecurityException;

/** Checks the HMAC key of an AES-CTR-HMAC key: version 0, at least 16 key bytes, valid parameters. */
public final class AesCtrValidator {

    public static void validate(ConfigProto key) throws GeneralSecurityException {
        KeyValidator2.validateVersion(key.version, 0);
        if (key.unknownFields4.size() < 16) {
            throw new GeneralSecurityException("key too short");
        }
        ParamsValidator.validateParams(key.getConfig());
    }
}
