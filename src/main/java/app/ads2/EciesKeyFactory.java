/*
 * Generates an EC key pair on the curve named by a key format's parameters and packs it into key
 * messages. validateKey checks those parameters. createKey builds an EciesPublicKey holding the
 * parameters and the point coordinates, then an EciesPrivateKey holding that public key and the
 * private scalar. parseKey reads a format message back from bytes.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

/** Makes ECIES-AEAD-HKDF private keys (with their public key) from a key format's parameters. */
public final class EciesKeyFactory extends KeyFactoryBase {

    /**
     * The key manager argument is not kept; only the format class is passed to the base.
     */
    public EciesKeyFactory(EciesPrivateKeyManager keyManager, Class formatClass) {
        super(formatClass);
    }

    @Override
    public final void validateKey(SerializableMessage keyFormat) throws GeneralSecurityException {
        // The cast expects the format message to be an AesGcmKey, and any other type throws
        // ClassCastException. checkParams throws GeneralSecurityException for an unknown curve,
        // hash or point format, or for a DEM key type without a key manager.
        EciesValidators.checkParams(((AesGcmKey) keyFormat).getKeyFormat());
    }

    @Override
    public final Object createKey(SerializableMessage keyFormat) throws GeneralSecurityException {
        SerializedKeyProto params = ((AesGcmKey) keyFormat).getKeyFormat();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        // curveId maps the curve of the format's KEM info to a curve id, and getParameterSpec
        // gives the spec the generator is initialized with.
        generator.initialize(AdsApi.Preconditions.getParameterSpec(AdsApi.Preconditions.curveId(params.getKeyInfo().getCurve())));
        KeyPair keyPair = generator.generateKeyPair();
        ECPoint point = ((ECPublicKey) keyPair.getPublic()).getW();

        MessageBuilderBase publicBuilder = (RequestBuilder) EciesPublicKey.DEFAULT_INSTANCE.newBuilder();
        // Fields are written straight into the builder's instance, so a builder already marked
        // built is first made mutable and unmarked.
        if (publicBuilder.isBuilt) {
            publicBuilder.ensureMutable();
            publicBuilder.isBuilt = false;
        }
        EciesPublicKey publicKey = (EciesPublicKey) publicBuilder.instance;
        publicKey.version = 0;
        publicKey.params_ = params;
        // BigInteger.toByteArray gives big-endian two's-complement bytes, so a coordinate whose
        // top bit is set gains a leading zero byte; for example, 0x80 encodes as {0x00, 0x80}.
        publicKey.x = ByteString.copyFrom(point.getAffineX().toByteArray());
        publicKey.y = ByteString.copyFrom(point.getAffineY().toByteArray());

        MessageBuilderBase privateBuilder = (EmptyKeyProto) EciesPrivateKey.DEFAULT_INSTANCE.newBuilder();
        if (privateBuilder.isBuilt) {
            privateBuilder.ensureMutable();
            privateBuilder.isBuilt = false;
        }
        EciesPrivateKey privateKey = (EciesPrivateKey) privateBuilder.instance;
        privateKey.bitField = 0;
        // The public key is built first and nested in the private key as its params field.
        privateKey.params = (EciesPublicKey) publicBuilder.build();
        // The private scalar S is encoded the same way as the coordinates.
        privateKey.keyValue = ByteString.copyFrom(((ECPrivateKey) keyPair.getPrivate()).getS().toByteArray());
        return (EciesPrivateKey) privateBuilder.build();
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return (AesGcmKey) ProtoMessage6.parseFromStream(AesGcmKey.DEFAULT_INSTANCE, byteString, ExtensionRegistry.getEmptyRegistry());
    }
}
