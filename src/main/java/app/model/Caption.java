/*
 * Item subtype whose constructor forwards every argument to Item, which keeps only the url.
 */
package app.model;

public class Caption extends Item
{
  public Caption()
  {

  }

  public Caption(int index, String name, String url, long updateTimestamp, long ttl)
  {
    super(index, name, url, updateTimestamp, ttl);
  }
}
