package app.ads2;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;

import app.parse.FunctionArgs;

public final class EcPrivateKeyFactory extends PrimitiveFactory3 {

  public EcPrivateKeyFactory(Class serializedKeyClass) {
    super(serializedKeyClass);
  }

  @Override
  public final Object createPrimitive(Object key) throws GeneralSecurityException {
    EciesPrivateKey eciesPrivateKey = (EciesPrivateKey) key;
    EciesParamsProto paramsProto = eciesPrivateKey.params;

    Object obj = paramsProto == null ? EciesParamsProto.DEFAULT_INSTANCE : paramsProto;

    SerializedKeyProto serializedKey = ((EciesParamsProto) obj).getKeyParams();
    KeyInfoProto keyInfoProto = serializedKey.getKeyInfo();

    int curveType = FunctionArgs.toCurveType(keyInfoProto.getCurve());

    byte[] secp = eciesPrivateKey.keyValue.toByteArray();
    BigInteger bigInteger = new BigInteger(1, secp);

    ECParameterSpec curveSpec = FunctionArgs.getCurveSpec(curveType);

    ECPrivateKeySpec ecPrivateKeySpec = new ECPrivateKeySpec(
        bigInteger,
        curveSpec
    );

    KeyFactory keyFactory = KeyFactories.instance.getInstance("");

    ECPrivateKey ecPrivateKey = (ECPrivateKey) keyFactory.generatePrivate(
        ecPrivateKeySpec);

    HashTypeWrapper hashTypeWrapper = new HashTypeWrapper(serializedKey.getParams().getHashType());
    return new EcPrivateKeyFactory2(ecPrivateKey, keyInfoProto.keyValue.toByteArray(),
        FunctionArgs.toHashType(keyInfoProto.getParams()),
        FunctionArgs.toEcPointFormat(serializedKey.getOutputFormat()),
        hashTypeWrapper);
  }
}
