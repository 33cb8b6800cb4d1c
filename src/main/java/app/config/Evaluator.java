package app.config;

/**
 * Maps a value to an environment.
 */
public interface Evaluator {

    Environment2 resolve(Value2 value);
}
