/*
 * Turns a ClassDeclaration message into an encoded string. When the encryption flag is off, it
 * hashes the bytes with RollingHash and wraps them in a HybridEncryptedData. When the flag is on,
 * it splits the bytes into chunks of up to 255 bytes and passes each through padAndEncrypt, which
 * adds a length prefix and random padding, runs twelve permute passes and may XOR an RC4 keystream
 * keyed by the secret. A digest of the whole payload is then attached. The digest comes from a
 * MessageDigest prepared on a background thread, which computeHash starts once and then waits for
 * on readyLatch.
 */
package app.ads2;

import app.parse.FunctionArgs;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class MessageCipher {
    /**
     * computeHash waits up to two seconds on this latch before it reads digest.
     */
    public static final CountDownLatch readyLatch = new CountDownLatch(1);
    /**
     * Shared digest, read by computeHash only after the latch opens; if it is still null at that
     * point, the hash fails.
     */
    public static MessageDigest digest = null;
    public static boolean threadStarted = false;
    public static final Object digestLock = new Object();
    public static final Object threadLock = new Object();

    /**
     * Starts the initializer thread at most once. threadStarted is checked and set under
     * threadLock, so concurrent callers cannot start two threads.
     */
    public static void startWorkerThread() {
        synchronized (threadLock) {
            if (!threadStarted) {
                threadStarted = true;
                new Thread(new MessageDigestInitializer()).start();
            }
        }
    }

    public static byte[] computeHash(byte[] data) throws NoSuchAlgorithmException {
        // Holding digestLock serializes every caller, because reset, update and digest on the one
        // shared MessageDigest must not interleave.
        synchronized (digestLock) {
            startWorkerThread();
            MessageDigest messageDigest = null;
            try {
                // A timeout, an interrupt or a digest that is still null all leave messageDigest
                // null, which ends in the NoSuchAlgorithmException below.
                if (readyLatch.await(2, TimeUnit.SECONDS)) {
                    if (digest != null) {
                        messageDigest = digest;
                    }
                }
            } catch (InterruptedException e) {
            }
            if (messageDigest == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            messageDigest.reset();
            messageDigest.update(data);
            return digest.digest();
        }
    }

    public static String encryptString(ClassDeclaration classDeclaration, String secret) throws GeneralSecurityException, UnsupportedEncodingException {
        byte[] binaryData = classDeclaration.toByteArray();
        Flag<Boolean> featureFlag = Flags2.ENCRYPTION_ENABLED;
        byte[] result;
        // When the flag is off, the payload goes through RollingHash with the secret's bytes, or
        // no bytes when secret is null. It is sent as a single chunk tagged TINK_HYBRID, and no
        // digest is attached.
        if (!FlagsHolder.instance.flags.get(featureFlag).booleanValue()) {
            if (RollingHash.instance == null) {
                throw new GeneralSecurityException();
            }
            byte[] secretBytes = secret != null ? secret.getBytes() : new byte[0];
            byte[] hashed = RollingHash.instance.hash(binaryData, secretBytes);
            HybridEncryptedDataBuilder builder = (HybridEncryptedDataBuilder) HybridEncryptedData.DEFAULT_INSTANCE.newBuilder();
            builder.addChunk(ByteString.copyFrom(hashed));
            KeyType keyType = KeyType.TINK_HYBRID;
            // A builder whose message has already been built must copy it before changing it, so
            // ensureMutable runs first and then the flag is cleared.
            if (builder.isBuilt) {
                builder.ensureMutable();
                builder.isBuilt = false;
            }
            HybridEncryptedData hybridEncryptedData = builder.instance;
            hybridEncryptedData.keyType = keyType.value;
            // Bit 2 (value 4) marks keyType as present.
            hybridEncryptedData.bitField0 |= 4;
            result = builder.build().toByteArray();
        } else {
            // Split the payload into chunks of at most 255 bytes
            Vector<byte[]> chunks = null;
            if (binaryData.length > 0) {
                // This is ceiling division. For example, 600 bytes gives (600 + 254) / 255 = 3
                // chunks, of 255, 255 and 90 bytes.
                int size = (binaryData.length + 254) / 255;
                Vector<byte[]> list = new Vector<>();
                try {
                    for (int i = 0; i < size; i++) {
                        int start = i * 255;
                        // The end index is start plus the smaller of the bytes left and 255, so
                        // the last chunk comes out short instead of running past the array.
                        list.add(Arrays.copyOfRange(binaryData, start, Math.min(binaryData.length - start, 255) + start));
                    }
                    chunks = list;
                } catch (IndexOutOfBoundsException e) {
                }
            }
            // An empty payload yields no chunks, so an error message carrying PSN_ENCODE_SIZE_FAIL
            // is encrypted in the hashed single-block form instead. Its raw 256 bytes become the
            // result without a HybridEncryptedData wrapper.
            if (chunks == null || chunks.size() == 0) {
                TaskOptions taskOptions = ClassDeclaration.newInstance();
                taskOptions.setErrorCode(ErrorCode.PSN_ENCODE_SIZE_FAIL.code);
                result = padAndEncrypt(taskOptions.build().toByteArray(), secret, true);
            } else {
                HybridEncryptedDataBuilder hybridEncryptedDataBuilder = (HybridEncryptedDataBuilder) HybridEncryptedData.DEFAULT_INSTANCE.newBuilder();
                int size2 = chunks.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    // Chunks are at most 255 bytes, which is exactly padAndEncrypt's limit without
                    // a hash, so no chunk is replaced by the size-error message.
                    byte[] encryptedChunk = padAndEncrypt(chunks.get(i2), secret, false);
                    hybridEncryptedDataBuilder.addChunk(ByteString.copyFrom(encryptedChunk, 0, encryptedChunk.length));
                }
                // The digest covers the whole unchunked payload, not the encrypted chunks.
                ByteString copyFrom2 = ByteString.copyFrom(computeHash(binaryData));
                if (hybridEncryptedDataBuilder.isBuilt) {
                    hybridEncryptedDataBuilder.ensureMutable();
                    hybridEncryptedDataBuilder.isBuilt = false;
                }
                HybridEncryptedData hybridEncryptedData2 = hybridEncryptedDataBuilder.instance;
                // Bit 0 marks hashBytes as present.
                hybridEncryptedData2.bitField0 |= 1;
                hybridEncryptedData2.hashBytes = copyFrom2;
                result = hybridEncryptedDataBuilder.build().toByteArray();
            }
        }
        return FunctionArgs.encodeToString(result, true);
    }

    public static byte[] padAndEncrypt(byte[] data, String secret, boolean withHash) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // The block is always 256 bytes. Without a hash it is one length byte plus 255 data bytes.
        // With a hash it is the digest, then one length byte, then 239 data bytes, which leaves 16
        // bytes for the digest; a larger digest would overflow the put below.
        int maxLength = withHash ? 239 : 255;
        ByteBuffer allocate;
        // Input that is too long is not truncated; it is replaced by an encoded
        // PSN_ENCODE_SIZE_FAIL message.
        if (data.length > maxLength) {
            TaskOptions newInstance = ClassDeclaration.newInstance();
            newInstance.setErrorCode(ErrorCode.PSN_ENCODE_SIZE_FAIL.code);
            data = newInstance.build().toByteArray();
        }
        if (data.length < maxLength) {
            byte[] padding = new byte[(maxLength - data.length)];
            new SecureRandom().nextBytes(padding);
            allocate = ByteBuffer.allocate(maxLength + 1);
            // The first byte records how many real data bytes follow, so the random padding after
            // them can be told apart from the data.
            allocate.put((byte) data.length);
            allocate.put(data);
            allocate.put(padding);
            data = allocate.array();
        } else {
            // The data is exactly maxLength bytes, so no padding is needed: the prefix and the
            // data fill the buffer.
            allocate = ByteBuffer.allocate(maxLength + 1);
            allocate.put((byte) data.length);
            allocate.put(data);
            data = allocate.array();
        }
        if (withHash) {
            // The digest is taken over the padded block, prefix included, and placed in front of
            // it to fill the 256 bytes.
            byte[] computeHash = computeHash(data);
            allocate = ByteBuffer.allocate(256);
            allocate.put(computeHash);
            allocate.put(data);
            data = allocate.array();
        }
        byte[] output = new byte[256];
        // Twelve permute passes come from a fresh ProtoFieldIndex; each reads data and writes into
        // output. The loop relies on handlers holding at least twelve entries.
        BlockProcessor[] processors = new ProtoFieldIndex().handlers;
        for (int i = 0; i < 12; i++) {
            processors[i].permute(data, output);
        }
        // A null or empty secret skips the keystream step, and the permuted block is returned as
        // it is.
        if (secret != null && secret.length() > 0) {
            // Only the first 32 characters of the secret key the cipher, so longer secrets that
            // share those characters produce the same keystream.
            if (secret.length() > 32) {
                secret = secret.substring(0, 32);
            }
            Rc4State rc4State = new Rc4State(secret.getBytes("UTF-8"));
            int index = rc4State.index;
            int secondIndex = rc4State.secondIndex;
            // XOR the output with the RC4 keystream
            for (int i = 0; i < 256; i++) {
                // Each step advances the first index and adds S[i] into the second, swaps the two
                // entries, then XORs the byte with S[(S[i] + S[j]) mod 256]. Masking with 255
                // keeps every index in 0 to 255 even though the bytes are signed.
                index = (index + 1) & 255;
                byte b = rc4State.sBox[index];
                secondIndex = (secondIndex + b) & 255;
                byte b2 = rc4State.sBox[secondIndex];
                rc4State.sBox[index] = b2;
                rc4State.sBox[secondIndex] = b;
                output[i] = (byte) ((rc4State.sBox[(b2 + b) & 255] ^ output[i]) & 255);
            }
            rc4State.index = index;
            rc4State.secondIndex = secondIndex;
        }
        return output;
    }
}
