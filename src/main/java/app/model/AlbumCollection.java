/*
 * Timed holder of an album list; the three-argument constructor passes its timestamp to TimedBase
 * and does not store the subtitle list.
 */
package app.model;

import java.util.List;

public class AlbumCollection extends TimedBase
{
  public List<Album> albums;

  public AlbumCollection()
  {
  }

  public AlbumCollection(List<Album> gr, List<Subtitle> tr, long timestamp)
  {
    super(timestamp);
    this.albums = gr;
  }
}
