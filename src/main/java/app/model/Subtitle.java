/*
 * Item subtype; its constructor forwards all but the last argument to Item, which keeps only the
 * url as path.
 */
package app.model;

public class Subtitle extends Item
{
  public Subtitle()
  {

  }

  public Subtitle(int index, String name, String url, long updateTimestamp, long ttl, long updateTimeMillis)
  {
    super(index, name, url, updateTimestamp, ttl);
  }
}
