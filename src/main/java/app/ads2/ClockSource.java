/*
 * Declares a long delay getter and two PlaybackParameters operations, one mapping old parameters
 * to new ones and one returning the current ones.
 */
package app.ads2;

public interface ClockSource
{
  long getDelay();

  PlaybackParameters adapt(PlaybackParameters oldParameters);

  PlaybackParameters getSource();
}
