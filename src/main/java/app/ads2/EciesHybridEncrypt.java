/*
 * Encrypts to a recipient's EC public key with a fresh ephemeral key pair on each call. The ECDH
 * secret and the encoded ephemeral point go through HKDF to make the DEM key, and an AES-GCM or
 * AES-CTR-HMAC primitive then seals the plaintext. The output is the encoded point followed by the
 * ciphertext, which lets the recipient redo the key agreement. The constructor fixes the salt,
 * HMAC algorithm, point format and DEM template, and each call to process reads these fields
 * without changing them.
 */
package app.ads2;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.parse.FunctionArgs;

/**
 * ECIES-AEAD-HKDF encryption to a recipient's public key: an ephemeral EC key pair, ECDH with the
 * recipient, HKDF over the encoded ephemeral point and the shared secret, then the DEM AEAD seals
 * the plaintext. Output is the encoded ephemeral point followed by the AEAD ciphertext.
 */
public final class EciesHybridEncrypt implements ByteCipher {
    /**
     * Associated data for the DEM seal, and the HKDF info used when the caller passes null context
     * info.
     */
    private static final byte[] EMPTY_AAD = new byte[0];

    public final ECPublicKey recipientPublicKey;
    public final byte[] hkdfSalt;
    public final String hkdfHmacAlgo;
    public final int pointFormat;
    public final HashTypeWrapper demHelper;

    public EciesHybridEncrypt(ECPublicKey recipientPublicKey, byte[] hkdfSalt, String hkdfHmacAlgo, int pointFormat, HashTypeWrapper demHelper) throws GeneralSecurityException {
        // The recipient's point is checked against its curve before any field is set, so a key
        // that fails this check yields no object.
        AdsApi.Preconditions.checkPointOnCurve(recipientPublicKey.getW(), recipientPublicKey.getParams().getCurve());
        this.recipientPublicKey = recipientPublicKey;
        this.hkdfSalt = hkdfSalt;
        this.hkdfHmacAlgo = hkdfHmacAlgo;
        this.pointFormat = pointFormat;
        this.demHelper = demHelper;
    }

    @Override
    public final byte[] process(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException {
        // The ephemeral pair uses the recipient's curve parameters, which ECDH needs because both
        // keys must lie on the same curve.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(this.recipientPublicKey.getParams());
        KeyPair ephemeral = generator.generateKeyPair();
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init((ECPrivateKey) ephemeral.getPrivate());
        agreement.doPhase(this.recipientPublicKey, true);
        byte[] sharedSecret = agreement.generateSecret();
        ECPublicKey ephemeralPublic = (ECPublicKey) ephemeral.getPublic();
        // The coordinate width is the field size rounded up to whole bytes: a 256-bit field gives
        // (256 + 7) / 8 = 32 bytes, so format 1 encodes a point in 1 + 32 + 32 = 65 bytes.
        byte[] kemBytes = encodePoint(ephemeralPublic.getW(), (ephemeralPublic.getParams().getCurve().getField().getFieldSize() + 7) / 8);
        // The encoded point is bound into the key material, so a different point encoding derives
        // a different DEM key. demKeySize runs first and throws on an unsupported template before
        // any sealing happens.
        byte[] symmetricKey = hkdf(FunctionArgs.concat(kemBytes, sharedSecret), contextInfo == null ? EMPTY_AAD : contextInfo, demKeySize());
        // The caller's context info shapes only the key derivation, and the AEAD itself is sealed
        // with empty associated data.
        byte[] ciphertext = demAead(symmetricKey).transform(plaintext, EMPTY_AAD);
        // The recipient reads the point back from the front, and its length follows from the curve
        // and the point format.
        return FunctionArgs.concat(kemBytes, ciphertext);
    }

    private byte[] encodePoint(ECPoint point, int size) throws GeneralSecurityException {
        byte[] x = fixedSize(point.getAffineX(), size);
        byte[] y = fixedSize(point.getAffineY(), size);
        switch (this.pointFormat) {
            case 1:
                return FunctionArgs.concat(new byte[] {4}, x, y);
            case 2:
                // The one-byte prefix is 3 when y is odd and 2 when y is even, so x together with
                // this parity is enough to rebuild y.
                return FunctionArgs.concat(new byte[] {(byte) (point.getAffineY().testBit(0) ? 3 : 2)}, x);
            case 3:
                return FunctionArgs.concat(x, y);
            default:
                throw new GeneralSecurityException("invalid format: " + this.pointFormat);
        }
    }

    private static byte[] fixedSize(BigInteger value, int size) {
        // BigInteger.toByteArray is big-endian with a sign bit, so a 32-byte coordinate whose top
        // bit is set comes out as 33 bytes with a leading zero.
        byte[] bytes = value.toByteArray();
        if (bytes.length == size) {
            return bytes;
        }
        byte[] out = new byte[size];
        int copy = Math.min(bytes.length, size);
        // Copies the low-order bytes right-aligned: a 33-byte array loses its leading sign byte,
        // and a 31-byte one gets a zero byte in front.
        System.arraycopy(bytes, bytes.length - copy, out, size - copy, copy);
        return out;
    }

    /** HKDF (RFC 5869) with the key's HMAC: extract with the salt, expand with the context info. */
    private byte[] hkdf(byte[] ikm, byte[] info, int size) throws GeneralSecurityException {
        Mac mac = CipherFactory.MAC.getInstance(this.hkdfHmacAlgo);
        // HKDF's single-byte counter allows at most 255 blocks, so with a 32-byte MAC the largest
        // output is 8160 bytes.
        if (size > 255 * mac.getMacLength()) {
            throw new GeneralSecurityException("size too large");
        }
        // When the salt is null or empty, a zero-filled array one MAC length long takes its place.
        byte[] salt = this.hkdfSalt == null || this.hkdfSalt.length == 0 ? new byte[mac.getMacLength()] : this.hkdfSalt;
        mac.init(new SecretKeySpec(salt, this.hkdfHmacAlgo));
        byte[] prk = mac.doFinal(ikm);
        byte[] result = new byte[size];
        byte[] block = new byte[0];
        int done = 0;
        // Each block is the HMAC, keyed with the pseudorandom key, of the previous block, then the
        // info, then the counter. A 32-byte key from a 32-byte MAC needs one pass, and a 64-byte
        // key needs two.
        for (int counter = 1; done < size; counter++) {
            mac.init(new SecretKeySpec(prk, this.hkdfHmacAlgo));
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            block = mac.doFinal();
            int n = Math.min(block.length, size - done);
            System.arraycopy(block, 0, result, done, n);
            done += n;
        }
        return result;
    }

    /** The DEM key's size in bytes, read from the DEM key template's format. */
    private int demKeySize() throws GeneralSecurityException {
        // The template's type URL decides how its payload is parsed, and only the two AEAD types
        // below are accepted.
        ProtoMessage2 template = this.demHelper.demTemplate;
        try {
            if (template.description.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                return ((ProtoMessage3) ProtoMessage6.parseFromStream(ProtoMessage3.DEFAULT_INSTANCE, template.payload, ExtensionRegistry.getEmptyRegistry())).bitField;
            }
            if (template.description.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                Config format = (Config) ProtoMessage6.parseFromStream(Config.DEFAULT_INSTANCE, template.payload, ExtensionRegistry.getEmptyRegistry());
                // AES-CTR-HMAC needs both keys from one derivation: the AES key size from
                // getConfig().version plus the HMAC key size from getSettings().len.
                return format.getConfig().version + format.getSettings().len;
            }
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("invalid DEM key format", e);
        }
        throw new GeneralSecurityException("unsupported AEAD DEM key type: " + template.description);
    }

    /** The DEM AEAD keyed with the derived bytes. */
    private Transformer2 demAead(byte[] symmetricKey) throws GeneralSecurityException {
        ProtoMessage2 template = this.demHelper.demTemplate;
        if (template.description.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            // For AES-GCM the whole derived key goes to the primitive, since demKeySize sized it
            // from the template.
            return new AesGcmPrimitive(symmetricKey);
        }
        // Every other type reaches this branch, but process has already called demKeySize, which
        // rejects types other than the two above.
        try {
            Config format = (Config) ProtoMessage6.parseFromStream(Config.DEFAULT_INSTANCE, template.payload, ExtensionRegistry.getEmptyRegistry());
            int aesKeySize = format.getConfig().version;
            AdConfigProto2 aesCtrKey = (AdConfigProto2) AdConfigProto2.DEFAULT_INSTANCE.newBuilder().build();
            // The first aesKeySize derived bytes key AES-CTR, and the rest key the HMAC, whose
            // parameters come from the template's settings.
            aesCtrKey.extras = ByteString.copyFrom(Arrays.copyOfRange(symmetricKey, 0, aesKeySize));
            ConfigProto hmacKey = (ConfigProto) ConfigProto.DEFAULT_INSTANCE.newBuilder().build();
            hmacKey.unknownFields4 = ByteString.copyFrom(Arrays.copyOfRange(symmetricKey, aesKeySize, symmetricKey.length));
            hmacKey.config = format.getSettings().group;
            return new CipherPrimitive(new ProtoParser().parse(aesCtrKey, ByteTransform.class), new ProtoParser2().parse(hmacKey, Cipher2.class));
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("invalid DEM key format", e);
        }
    }
}
