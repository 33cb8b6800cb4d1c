/*
 * Track subtype that carries a list of Subtitle items and compares by language and name. Two
 * distinct albums are equal only when both languages are non-empty and both language and name
 * match, so an album with an empty language equals only itself.
 */
package app.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Album extends Track
{
  public List<Subtitle> items = new ArrayList<>();

  @Override
  public boolean equals(Object other)
  {
    if(this == other)
    {
      return true;
    }
    if(!(other instanceof Album))
    {
      return false;
    }
    Album otherGroup = (Album) other;
    if(!TextUtils.isEmpty(language) && !TextUtils.isEmpty(otherGroup.language))
    {
      if(!TextUtils.equals(language, otherGroup.language))
      {
        return false;
      }
      return TextUtils.equals(name, otherGroup.name);
    }

    return false;
  }

  /**
   * Combines the parts as 31 * language hash + name hash and skips an empty part, so both empty
   * gives 0 and a name alone gives the name's hash.
   */
  @Override
  public int hashCode()
  {
    if(TextUtils.isEmpty(language))
    {
      if(TextUtils.isEmpty(name))
      {
        return 0;
      }
      return name.hashCode();
    }
    int hashCode = this.language.hashCode();
    if(TextUtils.isEmpty(name))
    {
      return hashCode;
    }
    return 31 * hashCode + name.hashCode();
  }

}
