/*
 * Serializable entry that stores only the url, as path; the other constructor arguments are not
 * kept.
 */
package app.model;

import java.io.Serializable;

public class Item implements Serializable
{
  public String path;

  public Item()
  {

  }

  public Item(int index, String name, String url, long updateTimestamp, long ttl)
  {
    this.path = url;
  }

}
