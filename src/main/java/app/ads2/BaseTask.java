package app.ads2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * One step of the signal program: it resolves a static method of the program's code from its
 * encrypted class and method names (decrypted with the context's key and cipher, the way
 * MethodInvoker and ClassLoaderTask do), then runs execute(), which calls the method and writes
 * its result into the shared builder. A step whose method cannot be resolved does nothing; a
 * failing call is handed to the context's logger under the step's code.
 */
public abstract class BaseTask implements Callable<Void> {
    public final TaskContext taskContext;
    public final String className;
    public final String methodName;
    public final TaskOptions builder;
    public final int taskIndex;
    public final int code;
    public Method method;

    public BaseTask(TaskContext taskContext, String className, String methodName, TaskOptions builder,
            int taskIndex, int code) {
        this.taskContext = taskContext;
        this.className = className;
        this.methodName = methodName;
        this.builder = builder;
        this.taskIndex = taskIndex;
        this.code = code;
    }

    /** Calls the resolved method and stores what it returns. */
    public abstract void execute() throws IllegalAccessException, InvocationTargetException;

    private String decode(String encrypted) throws EngineException, UnsupportedEncodingException {
        return new String(taskContext.transformer.decrypt(taskContext.bytes, encrypted), "UTF-8");
    }

    /** Looks the method up by its decrypted name; leaves method null when any step fails. */
    public final void resolveMethod() {
        if (method != null) {
            return;
        }
        try {
            Class<?> cls = taskContext.classLoader.loadClass(decode(className));
            String name = decode(methodName);
            for (Method candidate : cls.getMethods()) {
                if (candidate.getName().equals(name)) {
                    method = candidate;
                    return;
                }
            }
        } catch (EngineException | UnsupportedEncodingException | ClassNotFoundException
                | NullPointerException e) {
            // method stays null
        }
    }

    @Override
    public Void call() {
        resolveMethod();
        if (method == null) {
            return null;
        }
        long start = System.currentTimeMillis();
        try {
            execute();
        } catch (IllegalAccessException | InvocationTargetException e) {
            ClearcutLogger logger = taskContext.logger;
            if (logger != null) {
                logger.logEvent(code, taskIndex, System.currentTimeMillis() - start, null, e);
            }
        }
        return null;
    }
}
