package app.parse;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import app.ads2.AdError2;
import app.ads2.AsyncFunction;
import app.ads2.ControllerHolder;
import app.ads2.ListenableExecutorService;
import app.ads2.TaskFactory2;
import app.ads2.ThrowingRunnable;
import app.ads2.ExecutingFuture;
import app.ads2.LoaderException;
import app.ads2.ThrowingConsumer;
import app.ads2.Transformer;

/**
 * Small helpers that the ads client and its config scripts call from many places: the null checks
 * of its providers and builders, argument and index checks, its log lines (tag "Ads"), the
 * little-endian word access of its Poly1305 code, byte joins, the number conversions of the
 * config scripts' bit operations, and the type checks of conditional user property bundles.
 */
public class FunctionArgs {
    public static final String TAG = "Ads";

    protected FunctionArgs() {
    }

    // ---- provider and builder checks ----

    /** The value a provider hands out; a provider may not hand out null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** A key or value put into a map under construction; name says which one was null. */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /** A builder's required part that build() found unset. */
    public static <T> T checkBuilderRequirement(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Class<T> type) {
        return checkBuilderRequirement(value, type);
    }

    /**
     * Null check whose message is template with each "%s" replaced by the next argument, e.g. the
     * function that returned null where a future was due.
     */
    public static <T> T checkNotNull(T value, String template, Object... args) {
        if (value == null) {
            throw new NullPointerException(format(template, args));
        }
        return value;
    }

    static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            sb.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        sb.append(template, start, template.length());
        if (i < args.length) {
            // Arguments without a place in the template follow it in brackets.
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    // ---- argument and index checks ----

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** An element of an array that a collection is built from. */
    public static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }

    /** index must point at an element of a list of size elements. */
    public static int checkIndex(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0
                    ? desc + " (" + index + ") must not be negative"
                    : desc + " (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    public static int checkIndex(int index, int size) {
        return checkIndex(index, size, "index");
    }

    public static int checkElementIndex(int index, int size, String desc) {
        return checkIndex(index, size, desc);
    }

    /** A script operation called with another number of arguments than it takes. */
    public static void checkArgumentCount(String operation, int count, List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format(
                    "%s operation requires %s parameters found %s", operation, count, args.size()));
        }
    }

    public static void checkArgs(String operation, int count, List<?> args) {
        checkArgumentCount(operation, count, args);
    }

    /**
     * The script command that name stands for (the command's own name).
     *
     * @throws IllegalArgumentException for a name that is no command
     */
    public static app.config.Operator getOperator(String name) {
        return app.config.Operator.valueOf(name);
    }

    public static app.config.Operator operatorOf(String name) {
        return getOperator(name);
    }

    // ---- hashing of the hash set ----

    /** Spreads a hash code's bits so that the low bits pick a table slot evenly. */
    public static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    /** The hash code that Set.hashCode specifies: the sum of the elements' hash codes. */
    public static int setHashCode(Set<?> set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    // ---- logging ----

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logException(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void reportError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void log(String message) {
        Log.e(TAG, message);
    }

    public static void log(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void logMessage(String message) {
        Log.e(TAG, message);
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

    // ---- listeners ----

    /**
     * Calls action on the listener that ref holds, if any; a remote listener that fails is logged,
     * not thrown to the caller.
     */
    public static <T> void runIfPresent(AtomicReference<T> ref, ThrowingConsumer<? super T> action) {
        T listener = ref.get();
        if (listener == null) {
            return;
        }
        try {
            action.accept(listener);
        } catch (RemoteException e) {
            Log.e(TAG, "#007 Could not call remote method.", e);
        }
    }

    public static <T> void subscribe(AtomicReference<T> ref, ThrowingConsumer<? super T> action) {
        runIfPresent(ref, action);
    }

    public static <T> void submit(AtomicReference<T> ref, ThrowingConsumer<? super T> action) {
        runIfPresent(ref, action);
    }

    public static <T> void setIfAbsent(AtomicReference<T> ref, ThrowingConsumer<? super T> action) {
        runIfPresent(ref, action);
    }

    // ---- bytes ----

    /** The four bytes at index as an unsigned little-endian number. */
    public static long load32(byte[] in, int index) {
        return (in[index] & 0xffL) | (in[index + 1] & 0xffL) << 8 | (in[index + 2] & 0xffL) << 16
                | (in[index + 3] & 0xffL) << 24;
    }

    /** 26 bits of the little-endian word at index, from bit shift on. */
    public static long load26(byte[] in, int index, int shift) {
        return (load32(in, index) >> shift) & 0x3ffffff;
    }

    /** Writes the low 32 bits of value at index, little-endian. */
    public static void store32(byte[] out, long value, int index) {
        for (int i = 0; i < 4; i++, value >>= 8) {
            out[index + i] = (byte) value;
        }
    }

    public static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
    }

    /** A ciphertext behind the id of the key that made it. */
    public static byte[] prefixWithKeyId(byte[] keyId, byte[] ciphertext) {
        return concat(keyId, ciphertext);
    }

    /** Base64 on one line; webSafe uses '-' and '_' and no padding, for URLs. */
    public static String encodeToString(byte[] data, boolean webSafe) {
        return Base64.encodeToString(data, webSafe
                ? Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP);
    }

    // ---- text ----

    /**
     * The words of text: runs of letters and digits, and with keepApostrophes also apostrophes
     * (so "'s" stays a word); everything else separates words.
     */
    public static String[] tokenize(String text, boolean keepApostrophes) {
        ArrayList<String> words = new ArrayList<>();
        int start = -1;
        for (int i = 0; i <= text.length(); i++) {
            boolean inWord = false;
            if (i < text.length()) {
                char c = text.charAt(i);
                inWord = Character.isLetterOrDigit(c) || (keepApostrophes && c == '\'');
            }
            if (inWord && start < 0) {
                start = i;
            } else if (!inWord && start >= 0) {
                words.add(text.substring(start, i));
                start = -1;
            }
        }
        return words.toArray(new String[0]);
    }

    // ---- numbers of the config scripts ----

    /** The number as an unsigned 32-bit value (NaN and infinities give 0), as a long. */
    public static long toLong(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value) || value == 0) {
            return 0;
        }
        double whole = value < 0 ? Math.ceil(value) : Math.floor(value);
        double m = whole % 4294967296.0;
        if (m < 0) {
            m += 4294967296.0;
        }
        return (long) m;
    }

    /** The number as a signed 32-bit value, wrapping around as the bit operations need. */
    public static int toInt(double value) {
        return (int) toLong(value);
    }

    // ---- message text ----

    /**
     * Appends the fields of a generated message that hold a value, one "name: value" line each at
     * the given indent; a field that holds another message of the same kind follows as a block in
     * braces. Presence bits (bitField*) and fields at their default are left out.
     */
    public static void appendFields(Object message, StringBuilder sb, int indent) {
        for (java.lang.reflect.Field field : message.getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (java.lang.reflect.Modifier.isStatic(modifiers) || field.isSynthetic()
                    || field.getName().startsWith("bitField")) {
                continue;
            }
            Object value;
            try {
                field.setAccessible(true);
                value = field.get(message);
            } catch (ReflectiveOperationException | RuntimeException e) {
                continue;
            }
            if (isDefault(value)) {
                continue;
            }
            sb.append('\n');
            indent(sb, indent);
            sb.append(field.getName());
            if (value.getClass().getSuperclass() == message.getClass().getSuperclass()) {
                sb.append(" {");
                appendFields(value, sb, indent + 2);
                sb.append('\n');
                indent(sb, indent);
                sb.append('}');
            } else {
                sb.append(": ");
                if (value instanceof CharSequence) {
                    sb.append('"').append(value).append('"');
                } else {
                    sb.append(value);
                }
            }
        }
    }

    private static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Boolean) {
            return !(Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof java.util.Collection) {
            return ((java.util.Collection<?>) value).isEmpty();
        }
        return false;
    }

    private static void indent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append(' ');
        }
    }

    // ---- conditional user property bundles ----

    /**
     * The value under key, or defaultValue when there is none.
     *
     * @throws IllegalStateException if the value is not of type
     */
    public static <T> T checkType(Bundle bundle, String key, Class<T> type, T defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (!type.isInstance(value)) {
            throw new IllegalStateException(String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return type.cast(value);
    }

    /** Puts the normalized value under "value" with the type it has: long, double or text. */
    public static void normalize(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /** The provider's value is computed on the first call and kept. */
    public static <T> app.config.Provider2<T> createProvider(app.config.Provider2<T> provider) {
        return new app.config.Provider2<T>() {
            public volatile boolean computed;
            public T value;

            @Override
            public T getValue() {
                if (!this.computed) {
                    synchronized (this) {
                        if (!this.computed) {
                            this.value = provider.getValue();
                            this.computed = true;
                        }
                    }
                }
                return this.value;
            }
        };
    }

    public static void putValue(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value != null) {
            throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
        }
    }
    // ---- futures ----

    /** A future that already holds the value. */
    public static <V> ExecutingFuture<V> immediate(V value) {
        ResultFuture<V> future = new ResultFuture<>();
        future.set(value);
        return future;
    }

    public static <V> ExecutingFuture<V> immediateFuture(V value) {
        return immediate(value);
    }

    /**
     * Runs task on executor as the step named event of the task graph; the step's value is null
     * once the task has run, or the task's failure.
     */
    public static ControllerHolder<Object> startTask(final ThrowingRunnable task,
            ListenableExecutorService executor, Object event, TaskFactory2<Object> graph) {
        ExecutingFuture<Object> future = executor.submitListenable(() -> {
            task.execute();
            return null;
        });
        return graph.transform(event, future);
    }

    /** The same as callAsync: the future that function returns for input's value. */
    public static <I, O> ExecutingFuture<O> transform(ExecutingFuture<I> input,
            AsyncFunction<? super I, ? extends O> function, Executor executor) {
        return callAsync(input, function, executor);
    }

    /** A future that already holds the JSON object. */
    public static ExecutingFuture<JSONObject> wrap(JSONObject json) {
        return immediate(json);
    }

    /**
     * Once input is done, runs function on its value on executor and follows the future it
     * returns; a failure or cancellation of either step passes through to the result.
     */
    public static <I, O> ExecutingFuture<O> callAsync(final ExecutingFuture<I> input,
            final AsyncFunction<? super I, ? extends O> function, Executor executor) {
        final ResultFuture<O> output = new ResultFuture<>();
        input.execute(new Runnable() {
            @Override
            public void run() {
                I value;
                try {
                    value = AppLogs.getUninterruptibly(input);
                } catch (ExecutionException e) {
                    output.setException(e.getCause());
                    return;
                } catch (CancellationException e) {
                    output.cancel(false);
                    return;
                }
                try {
                    follow(function.apply(value), output);
                } catch (Throwable t) {
                    output.setException(t);
                }
            }
        }, executor);
        return output;
    }

    /** The same as callAsync: runs function on input's value once it is done. */
    public static <I, O> ExecutingFuture<O> chainAsync(ExecutingFuture<I> input,
            AsyncFunction<? super I, ? extends O> function, Executor executor) {
        return callAsync(input, function, executor);
    }

    /** Once input is done, the result of function on its value (run on executor). */
    public static <I, O> ExecutingFuture<O> chain(final ExecutingFuture<I> input,
            final Transformer<? super I, ? extends O> function, Executor executor) {
        return callAsync(input, new AsyncFunction<I, O>() {
            @Override
            public ExecutingFuture<O> apply(I value) {
                return immediate((O) function.apply(value));
            }
        }, executor);
    }

    /**
     * The CPU ABI that the device lists first, for the signals client's native code; UNKNOWN
     * when the name is not one of the known ABIs.
     */
    public static app.ads2.CpuAbi create(android.content.Context context, app.ads2.NetworkHelper helper) {
        String[] abis = android.os.Build.SUPPORTED_ABIS;
        String abi = abis != null && abis.length > 0 ? abis[0] : "";
        switch (abi) {
            case "armeabi-v7a":
                return app.ads2.CpuAbi.ARM7;
            case "arm64-v8a":
                return app.ads2.CpuAbi.ARM64;
            case "x86":
                return app.ads2.CpuAbi.X86;
            case "x86_64":
                return app.ads2.CpuAbi.X86_64;
            default:
                return app.ads2.CpuAbi.UNKNOWN;
        }
    }

    /** As catching with a future-returning fallback, for a fallback that maps the cause to a value. */
    public static <V, X extends Throwable> ExecutingFuture<V> catching(final ExecutingFuture<? extends V> input,
            final Class<X> type, final Transformer<? super X, ? extends V> fallback, Executor executor) {
        return catching(input, type, new AsyncFunction<X, V>() {
            @Override
            public ExecutingFuture<V> apply(X cause) {
                return immediate((V) fallback.apply(cause));
            }
        }, executor);
    }

    /**
     * The input's value; when the input fails with a cause of the given type, the future that
     * fallback returns for that cause instead (run on executor).
     */
    public static <V, X extends Throwable> ExecutingFuture<V> catching(final ExecutingFuture<? extends V> input,
            final Class<X> type, final AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        final ResultFuture<V> output = new ResultFuture<>();
        input.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    output.set(AppLogs.getUninterruptibly(input));
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (!type.isInstance(cause)) {
                        output.setException(cause);
                        return;
                    }
                    try {
                        follow(fallback.apply(type.cast(cause)), output);
                    } catch (Throwable t) {
                        output.setException(t);
                    }
                } catch (CancellationException e) {
                    output.cancel(false);
                }
            }
        }, executor);
        return output;
    }

    /** Completes output as next completes. */
    private static <V> void follow(final ExecutingFuture<? extends V> next, final ResultFuture<V> output) {
        if (next == null) {
            output.set(null);
            return;
        }
        next.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    output.set(AppLogs.getUninterruptibly(next));
                } catch (ExecutionException e) {
                    output.setException(e.getCause());
                } catch (CancellationException e) {
                    output.cancel(false);
                }
            }
        }, DIRECT);
    }

    /** A future completed by the helpers above, telling its listeners on their executors. */
    private static final class ResultFuture<V> extends CompletableFuture<V> implements ExecutingFuture<V> {
        public final boolean set(V value) {
            return complete(value);
        }

        public final boolean setException(Throwable throwable) {
            return completeExceptionally(throwable);
        }

        @Override
        public final void execute(final Runnable runnable, Executor executor) {
            whenCompleteAsync((value, failure) -> runnable.run(), executor);
        }
    }

    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    // ---- ad errors ----

    /** An ads error with the given code; the message defaults to "Internal error.". */
    public static AdError2 makeError(int code, String message, AdError2 cause) {
        return new AdError2(code, message == null ? "Internal error." : message, "com.google.android.gms.ads", cause, null);
    }

    /** An ads error with the given code and the default message, caused by the given error. */
    public static AdError2 messageOf(int code, AdError2 cause) {
        return makeError(code, null, cause);
    }

    /** The error the ad inspector reports when it cannot open, with the given code. */
    public static AdError2 createInspectorResult(int code, String message, AdError2 cause) {
        return makeError(code, message, cause);
    }

    /** The ad error a failed load reports: its own code for an ErrorInfo, else internal error (0). */
    public static AdError2 toAdError(Throwable throwable) {
        if (throwable instanceof app.ads2.ErrorInfo) {
            app.ads2.ErrorInfo info = (app.ads2.ErrorInfo) throwable;
            return makeError(info.errorCode, info.getMessage(), null);
        }
        return makeError(0, null, null);
    }

    public static AdError2 createAdError(int code, String message, AdError2 cause) {
        return makeError(code, message, cause);
    }

    /** The size a response is rendered at for the requested size: fluid is -3 x 0. */
    public static app.ads2.AdSize toAdSize(app.ads2.AdLayoutParams params) {
        return params.isFluid ? new app.ads2.AdSize(-3, 0, true) : new app.ads2.AdSize(params.width, params.height, false);
    }

    // ---- more futures ----

    public static <V> ExecutingFuture<V> completed(V value) {
        return immediate(value);
    }

    public static <V> ExecutingFuture<V> fromValue(V value) {
        return immediate(value);
    }

    /** The future's value, waiting for it without being interrupted; a failure is thrown unchecked. */
    public static <V> V await(Future<V> future) {
        try {
            return AppLogs.getUninterruptibly(future);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    public static <V> V getResult(Future<V> future) {
        return await(future);
    }

    /** The future, failed with a TimeoutException when it is not done within the time. */
    public static <V> ExecutingFuture<V> withTimeout(ExecutingFuture<V> future, long timeout, java.util.concurrent.TimeUnit unit,
            java.util.concurrent.ScheduledExecutorService scheduler) {
        return app.ads2.TimeoutFuture.withTimeout(future, timeout, unit, scheduler);
    }

    /** A new executor of its own that runs one task at a time; its thread ends when idle. */
    public static app.ads2.ListenableExecutorService createExecutor() {
        java.util.concurrent.ThreadPoolExecutor pool = new java.util.concurrent.ThreadPoolExecutor(1, 1, 10L,
                java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return new app.ads2.ExecutorWrapper(pool);
    }

    /**
     * The remote object a module's creator class makes: the creator is loaded by name from the
     * app's own class loader (the ads client is built in; no module is downloaded) and its binder
     * turned into the client interface. LoaderException when the class is missing or not a binder.
     */
    public static Object loadDynamic(Context context, String className, Transformer<IBinder, ?> toInterface) throws LoaderException {
        Object creator;
        try {
            creator = context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new LoaderException("Failed to instantiate module class: " + className, e);
        }
        if (!(creator instanceof IBinder)) {
            throw new LoaderException("Module class is not a binder: " + className);
        }
        return toInterface.apply((IBinder) creator);
    }
    /** The layout for the sizes an ad response allows (AdSupport.sizeFromSpecs). */
    public static app.ads2.AdLayoutParams buildAdLayoutParams(Context context, java.util.List<app.ads2.AdSize> sizes) {
        return support.AdSupport.sizeFromSpecs(context, sizes);
    }

    /**
     * The other name {@code name} is known by under {@code key}, or null: {@code aliases} maps each
     * key to its names' aliases.
     */
    public static String resolveAlias(java.util.Map<String, java.util.Map<String, String>> aliases,
            String name, String key) {
        if (aliases == null || name == null || key == null) {
            return null;
        }
        java.util.Map<String, String> names = aliases.get(key);
        return names == null ? null : names.get(name);
    }
}
