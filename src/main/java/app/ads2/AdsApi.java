package app.ads2;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers that the ads client calls from everywhere: logging, argument checks, completed
 * futures, byte-block arithmetic of the MAC code, and calls into listeners held by reference.
 */
public final class AdsApi {
    public static final String TAG = "Ads";

    private AdsApi() {
    }

    public static <V> ExecutingFuture<V> immediateFuture(V value) {
        return Preconditions.immediateFuture(value);
    }

    /** Logs a caller's mistake that stops the call. */
    public static void logAndNotifyError(String message) {
        Preconditions.logError(message);
    }

    public static final class Preconditions {
        private Preconditions() {
        }

        // Logging.

        public static void logError(String message) {
            Log.e(TAG, message);
        }

        public static void logError(String message, Throwable error) {
            Log.e(TAG, message, error);
        }

        public static void logWarning(String message) {
            Log.w(TAG, message);
        }

        public static void warn(String message) {
            Log.w(TAG, message);
        }

        public static void logInfo(String message) {
            Log.i(TAG, message);
        }

        public static void logDebug(String message) {
            Log.d(TAG, message);
        }

        /** An exception the client recovers from; logged as a warning with its trace. */
        public static void logException(String message, Throwable error) {
            Log.w(TAG, message, error);
        }

        /** A JSON document that could not be built or read. */
        public static void logJsonError(String message, Throwable error) {
            Log.e(TAG, message, error);
        }

        /** A binder call into another process that failed. */
        public static void logRemoteError(String message, Throwable error) {
            Log.w(TAG, message, error);
        }

        // Argument checks.

        /** A provided value, which may not be null. */
        public static <T> T register(T value) {
            return checkNotNull(value);
        }

        public static <T> T checkNotNull(T reference) {
            if (reference == null) {
                throw new NullPointerException();
            }
            return reference;
        }

        /** A value that a provider must not hand out as null. */
        public static <T> T checkExecutor(T reference) {
            if (reference == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return reference;
        }

        /** A builder's required part: build refuses to go on while it is unset. */
        public static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
            if (requirement == null) {
                throw new IllegalStateException(type.getCanonicalName() + " must be set");
            }
        }

        public static void checkArgument(boolean expression) {
            if (!expression) {
                throw new IllegalArgumentException();
            }
        }

        public static void checkState(boolean expression) {
            if (!expression) {
                throw new IllegalStateException();
            }
        }

        public static int checkNonNegative(int value, String name) {
            if (value < 0) {
                throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
            }
            return value;
        }

        /** Maps of the client hold no null key and no null value. */
        public static void checkEntryNotNull(Object key, Object value) {
            if (key == null) {
                throw new NullPointerException("null key in entry: null=" + value);
            }
            if (value == null) {
                throw new NullPointerException("null value in entry: " + key + "=null");
            }
        }

        // Collections.

        /** Initial capacity of a hash map that is to hold expectedSize entries without growing. */
        public static int mapCapacity(int expectedSize) {
            if (expectedSize < 3) {
                checkNonNegative(expectedSize, "expectedSize");
                return expectedSize + 1;
            }
            if (expectedSize < (1 << 30)) {
                return (int) (expectedSize / 0.75f + 1.0f);
            }
            return Integer.MAX_VALUE;
        }

        /** The hash code that Set defines: the sum of the elements' hash codes. */
        public static int hashCodeImpl(Set<?> set) {
            int hash = 0;
            for (Object element : set) {
                hash += element != null ? element.hashCode() : 0;
            }
            return hash;
        }

        // Byte blocks (the 16-byte blocks of the CMAC code).

        public static byte[] xor(byte[] x, int offsetX, byte[] y, int offsetY, int length) {
            if (length < 0 || x.length - length < offsetX || y.length - length < offsetY) {
                throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            }
            byte[] result = new byte[length];
            for (int i = 0; i < length; i++) {
                result[i] = (byte) (x[i + offsetX] ^ y[i + offsetY]);
            }
            return result;
        }

        public static byte[] xor(byte[] x, byte[] y) {
            if (x.length != y.length) {
                throw new IllegalArgumentException("The lengths of x and y should match.");
            }
            return xor(x, 0, y, 0, x.length);
        }

        /** Fills a short last block to 16 bytes: a 1 bit after the data, then zeros. */
        public static byte[] pad(byte[] block) {
            if (block.length >= 16) {
                throw new IllegalArgumentException("x must be smaller than a block.");
            }
            byte[] padded = new byte[16];
            System.arraycopy(block, 0, padded, 0, block.length);
            padded[block.length] = (byte) 0x80;
            return padded;
        }

        /** Multiplies a 16-byte block by x in GF(2^128), as CMAC derives its subkeys. */
        public static byte[] doubleBlock(byte[] block) {
            if (block.length != 16) {
                throw new IllegalArgumentException("value must be a block.");
            }
            byte[] result = new byte[16];
            for (int i = 0; i < 16; i++) {
                result[i] = (byte) (block[i] << 1);
                if (i < 15) {
                    result[i] = (byte) (result[i] | ((block[i + 1] >> 7) & 1));
                }
            }
            // The carry out of the top bit is folded back in with the field's reduction constant.
            result[15] = (byte) (result[15] ^ ((block[0] >> 7) & 0x87));
            return result;
        }

        // Elliptic curves (the ECIES keys): curve numbers 1, 2, 3 are NIST P-256, P-384, P-521.

        public static int curveId(EllipticCurveType curve) throws java.security.GeneralSecurityException {
            switch (curve) {
                case NIST_P256:
                    return 1;
                case NIST_P384:
                    return 2;
                case NIST_P521:
                    return 3;
                default:
                    throw new java.security.GeneralSecurityException("unknown curve type: " + curve);
            }
        }

        public static java.security.spec.ECParameterSpec getParameterSpec(int curveId) throws java.security.GeneralSecurityException {
            String name;
            switch (curveId) {
                case 1:
                    name = "secp256r1";
                    break;
                case 2:
                    name = "secp384r1";
                    break;
                case 3:
                    name = "secp521r1";
                    break;
                default:
                    throw new java.security.NoSuchAlgorithmException("curve not implemented: " + curveId);
            }
            java.security.AlgorithmParameters parameters = java.security.AlgorithmParameters.getInstance("EC");
            parameters.init(new java.security.spec.ECGenParameterSpec(name));
            return parameters.getParameterSpec(java.security.spec.ECParameterSpec.class);
        }

        /** Throws unless point lies on the prime-field curve: y^2 = x^3 + ax + b (mod p). */
        public static void checkPointOnCurve(java.security.spec.ECPoint point, java.security.spec.EllipticCurve curve) throws java.security.GeneralSecurityException {
            java.math.BigInteger p = ((java.security.spec.ECFieldFp) curve.getField()).getP();
            java.math.BigInteger x = point.getAffineX();
            java.math.BigInteger y = point.getAffineY();
            if (x == null || y == null) {
                throw new java.security.GeneralSecurityException("point is at infinity");
            }
            if (x.signum() == -1 || x.compareTo(p) >= 0) {
                throw new java.security.GeneralSecurityException("x is out of range");
            }
            if (y.signum() == -1 || y.compareTo(p) >= 0) {
                throw new java.security.GeneralSecurityException("y is out of range");
            }
            java.math.BigInteger left = y.multiply(y).mod(p);
            java.math.BigInteger right = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
            if (!left.equals(right)) {
                throw new java.security.GeneralSecurityException("Point is not on curve");
            }
        }

        /** The JCA name of the HMAC over hashType. */
        public static String hashName(HashType hashType) throws java.security.GeneralSecurityException {
            switch (hashType) {
                case SHA1:
                    return "HmacSha1";
                case SHA224:
                    return "HmacSha224";
                case SHA256:
                    return "HmacSha256";
                case SHA384:
                    return "HmacSha384";
                case SHA512:
                    return "HmacSha512";
                default:
                    throw new java.security.NoSuchAlgorithmException("hash unsupported for HMAC: " + hashType);
            }
        }

        /** The point encoding's number; unknown encodings throw. */
        public static int pointFormat(OutputFormat format) throws java.security.GeneralSecurityException {
            switch (format) {
                case UNCOMPRESSED:
                case COMPRESSED:
                case DO_NOT_USE_CRUNCHY_UNCOMPRESSED:
                    return format.number;
                default:
                    throw new java.security.GeneralSecurityException("unknown point format: " + format);
            }
        }

        // Platform.

        public static boolean isAndroid11OrLater() {
            return Build.VERSION.SDK_INT >= 30;
        }

        // Listeners held by reference.

        /** Calls the listener that ref holds now, if any; a failed binder call is logged. */
        public static <T> void consume(AtomicReference<T> ref, ThrowingConsumer<T> call) {
            T listener = ref.get();
            if (listener == null) {
                return;
            }
            try {
                call.accept(listener);
            } catch (RemoteException e) {
                logException("#007 Could not call remote method.", e);
            }
        }

        // Completed futures.

        public static <V> ExecutingFuture<V> immediateFuture(V value) {
            ListenableFutureImpl<V> future = new ListenableFutureImpl<>();
            future.set(value);
            return future;
        }

        public static <V> ExecutingFuture<V> immediate(V value) {
            return immediateFuture(value);
        }

        public static <V> ExecutingFuture<V> immediateFailedFuture(Throwable error) {
            return new FailedFuture<>(error);
        }

        /** The future of the function's future for the input's value, run on executor when the input is done. */
        public static <I, O> ExecutingFuture<O> transformAsync(ExecutingFuture<I> input,
                AsyncFunction<? super I, ? extends O> function, Executor executor) {
            AsyncFunctionTransform<I, O> output = new AsyncFunctionTransform<>(input, function);
            input.execute(output, executor);
            return (ExecutingFuture<O>) output;
        }

        /** The value of a future, waiting for it; a failure is rethrown unchecked. */
        public static <V> V getResult(java.util.concurrent.Future<V> future) {
            return app.parse.FunctionArgs.getResult(future);
        }
    }

    /** Errors of failed loads: made from the failure, and logged with the place that failed. */
    public static final class AdHelper {
        private AdHelper() {
        }

        /**
         * The ads error of a failed load: the failure's own code for an ErrorInfo, else internal
         * error (0). The request info is not carried: the error's response-info binder has no maker.
         */
        public static AdError2 create(Throwable error, ConfigPair requestInfo) {
            return app.parse.FunctionArgs.toAdError(error);
        }

        /**
         * Stand-in for the remote session-info fetch (the app's package name and version code go
         * to the ads service, which answers with the session's declaration). The service's side and
         * its protocol are not in this tree: this fetches nothing and answers as an offline fetch
         * does, with no declaration (null); callers keep a null declaration and retry.
         */
        public static ClassDeclaration getSessionInfo(Context context, String packageName, String versionCode) {
            return null;
        }

        public static void logError(int errorCode, Throwable error, String where) {
            Log.e(TAG, where + " failed with error code " + errorCode + ".", error);
        }
    }
}
