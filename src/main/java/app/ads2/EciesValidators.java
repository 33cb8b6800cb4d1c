package app.ads2;

import java.security.GeneralSecurityException;

/** Checks ECIES-AEAD-HKDF parameters: a known curve, HKDF hash and point format, and a DEM key type that can make keys. */
public final class EciesValidators {
    private EciesValidators() {
    }

    public static void checkParams(SerializedKeyProto params) throws GeneralSecurityException {
        KeyInfo kem = params.getKeyInfo();
        AdsApi.Preconditions.getParameterSpec(AdsApi.Preconditions.curveId(kem.getCurve()));
        AdsApi.Preconditions.hashName(kem.getHashType());
        if (params.getOutputFormat() == OutputFormat.UNKNOWN_FORMAT) {
            throw new GeneralSecurityException("unknown EC point format");
        }
        PrimitiveRegistry.getKeyManager(params.getParams().getDemParams());
    }
}
