/*
 * Checks the key with AesCtrValidator, then builds an HMAC-SHA256 MAC over its key bytes and
 * passes it, with the config value, to TruncatedTagAead.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Gives the MAC of an HMAC key: HMAC-SHA256 cut to the parameters' tag size. */
public final class ProtoParser2 {

    public final <P> P parse(ConfigProto key, Class<P> primitive) throws GeneralSecurityException {
        AesCtrValidator.validate(key);
        SecretKeySpec keySpec = new SecretKeySpec(key.unknownFields4.toByteArray(), "HMAC");
        MacPrimitive hmac = (data, outputLength) -> {
            Mac mac = CipherFactory.MAC.getInstance("HMACSHA256");
            // SHA-256 tags are 32 bytes, so asking for 40 fails, while asking for 16 keeps the
            // first 16 bytes.
            if (outputLength > mac.getMacLength()) {
                throw new InvalidAlgorithmParameterException("tag size too big");
            }
            mac.init(keySpec);
            byte[] tag = mac.doFinal(data);
            return Arrays.copyOf(tag, outputLength);
        };
        return primitive.cast(new TruncatedTagAead(hmac, key.getConfig().value));
    }
}
