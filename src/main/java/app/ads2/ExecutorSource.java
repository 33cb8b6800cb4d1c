/*
 * Gives access to an executor, a metadata source and a further ExecutorSource.
 */
package app.ads2;

import java.util.concurrent.Executor;

public interface ExecutorSource {

    ExecutorSource getSource();

    Executor getExecutor();

    MetadataSource getMetadata();
}
