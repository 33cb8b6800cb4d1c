package app.ads2;

/**
 * Single-method interface that hands out an ActionConfig through getTask.
 */
public interface ResultSource {
   ActionConfig getTask();
}
