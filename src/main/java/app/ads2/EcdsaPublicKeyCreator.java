/*
 * Turns an EciesPublicKey message into an EciesHybridEncrypt. It reads the curve, salt, hash type,
 * point format and DEM parameters from the key's parameters. It then rebuilds the public point
 * from the stored coordinates and hands all of these to the encrypter.
 */
package app.ads2;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

public final class EcdsaPublicKeyCreator extends PrimitiveFactory3 {

    public EcdsaPublicKeyCreator(Class cls) {
        super(cls);
    }

    /**
     * The argument must be an EciesPublicKey. x and y are read as unsigned big-endian integers
     * (signum 1), so a set high bit never makes a coordinate negative. The point goes through
     * checkPointOnCurve before the platform's EC KeyFactory turns it into a public key.
     */
    @Override
    public final Object createPrimitive(Object obj) throws GeneralSecurityException {
        EciesPublicKey ecdsaPublicKeyProto = (EciesPublicKey) obj;
        SerializedKeyProto params = ecdsaPublicKeyProto.getParams();
        KeyInfo keyInfo = params.getKeyInfo();
        int curveId = AdsApi.Preconditions.curveId(keyInfo.getCurve());
        byte[] xBytes = ecdsaPublicKeyProto.x.toByteArray();
        byte[] yBytes = ecdsaPublicKeyProto.y.toByteArray();
        ECParameterSpec parameterSpec = AdsApi.Preconditions.getParameterSpec(curveId);
        BigInteger bigInteger = new BigInteger(1, xBytes);
        BigInteger bigInteger2 = new BigInteger(1, yBytes);
        ECPoint eCPoint = new ECPoint(bigInteger, bigInteger2);
        AdsApi.Preconditions.checkPointOnCurve(eCPoint, parameterSpec.getCurve());
        ECPublicKey eCPublicKey = (ECPublicKey) CipherFactory.KEY_FACTORY.getInstance("EC").generatePublic(new ECPublicKeySpec(eCPoint, parameterSpec));
        HashTypeWrapper eciesParams = new HashTypeWrapper(params.getParams().getDemParams());
        return new EciesHybridEncrypt(eCPublicKey, keyInfo.salt.toByteArray(), AdsApi.Preconditions.hashName(keyInfo.getHashType()), AdsApi.Preconditions.pointFormat(params.getOutputFormat()), eciesParams);
    }
}
