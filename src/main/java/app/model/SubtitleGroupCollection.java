/*
 * Timed holder of a list of Season groups. Each constructor stores only that list, and only the
 * three-argument one passes a timestamp to TimedBase.
 */
package app.model;

import java.util.List;

public class SubtitleGroupCollection extends TimedBase
{
  public List<Season> groups;

  public SubtitleGroupCollection()
  {

  }

  public SubtitleGroupCollection(List<Season> gr, List<Caption> tr)
  {
    this.groups = gr;
  }

  public SubtitleGroupCollection(List<Season> gr, List<Caption> tr, long timestamp)
  {
    super(timestamp);
    this.groups = gr;
  }
}
