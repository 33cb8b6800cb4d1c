/*
 * Serializable base for timed collections; neither constructor stores the timestamp it receives.
 */
package app.model;

import java.io.Serializable;

public class TimedBase implements Serializable
{

  public TimedBase()
  {
    
  }

  public TimedBase(long timestamp)
  {

  }
}
