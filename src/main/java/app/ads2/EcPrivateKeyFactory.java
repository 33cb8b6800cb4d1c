/*
 * Turns a stored ECIES private key message into a primitive. It takes curve, hash, salt, point
 * format and DEM parameters from the key's params, or from the default params when none are set.
 * It rebuilds a java.security ECPrivateKey from the raw scalar bytes and wraps it in
 * EcPrivateKeyFactory2.
 */
package app.ads2;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;

public final class EcPrivateKeyFactory extends PrimitiveFactory3 {

  public EcPrivateKeyFactory(Class serializedKeyClass) {
    super(serializedKeyClass);
  }

  @Override
  public final Object createPrimitive(Object key) throws GeneralSecurityException {
    EciesPrivateKey eciesPrivateKey = (EciesPrivateKey) key;
    EciesPublicKey paramsProto = eciesPrivateKey.params;

    // Falling back to the default instance means a key without params still passes through the
    // lookups below instead of failing on null.
    Object obj = paramsProto == null ? EciesPublicKey.DEFAULT_INSTANCE : paramsProto;

    SerializedKeyProto serializedKey = ((EciesPublicKey) obj).getParams();
    KeyInfo keyInfoProto = serializedKey.getKeyInfo();

    int curveType = AdsApi.Preconditions.curveId(keyInfoProto.getCurve());

    byte[] secp = eciesPrivateKey.keyValue.toByteArray();
    // Signum 1 reads the bytes as an unsigned big-endian magnitude. A leading byte of 0x80 or more
    // therefore does not make the scalar negative; for example {0xFF} gives 255, not -1.
    BigInteger bigInteger = new BigInteger(1, secp);

    ECParameterSpec curveSpec = AdsApi.Preconditions.getParameterSpec(curveType);

    ECPrivateKeySpec ecPrivateKeySpec = new ECPrivateKeySpec(
        bigInteger,
        curveSpec
    );

    KeyFactory keyFactory = CipherFactory.KEY_FACTORY.getInstance("");

    ECPrivateKey ecPrivateKey = (ECPrivateKey) keyFactory.generatePrivate(
        ecPrivateKeySpec);

    HashTypeWrapper hashTypeWrapper = new HashTypeWrapper(serializedKey.getParams().getDemParams());
    return new EcPrivateKeyFactory2(ecPrivateKey, keyInfoProto.salt.toByteArray(),
        AdsApi.Preconditions.hashName(keyInfoProto.getHashType()),
        AdsApi.Preconditions.pointFormat(serializedKey.getOutputFormat()),
        hashTypeWrapper);
  }
}
