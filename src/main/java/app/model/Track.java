/*
 * Serializable base holding the language and name that subclasses compare on, plus a selection
 * flag that starts false.
 */
package app.model;

import java.io.Serializable;

public class Track implements Serializable
{
  public String language;
  public String name;
  public boolean selected = false;
}
