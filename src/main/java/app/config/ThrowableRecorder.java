/*
 * Evaluator that binds the given value under a fixed name in its environment, then returns that
 * same environment.
 */
package app.config;

public final class ThrowableRecorder implements Evaluator {
  public final Environment2 recorder;
  public final String name;

  public ThrowableRecorder(Environment2 recorder, String name) {
    this.recorder = recorder;
    this.name = name;
  }

  @Override
  public Environment2 resolve(Value2 value) {
    recorder.define(name, value);
    return recorder;
  }
}
