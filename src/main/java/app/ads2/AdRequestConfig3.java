/*
 * Immutable bundle of request settings: five flags, four labels, four integer sizes and a float
 * scale, all public final and set once in the constructor.
 */
package app.ads2;

public final class AdRequestConfig3 {
  public final boolean flagOne;
  public final boolean flagTwo;
  public final String labelOne;
  public final String labelTwo;
  public final String labelThree;
  public final String labelFour;

  public final int sizeOne;
  public final int sizeTwo;
  public final float scale;
  public final int sizeThree;
  public final int sizeFour;

  public final boolean flagThree;
  public final boolean flagFour;
  public final boolean flagFive;

  /**
   * Parameter order differs from field order: labelOne is the fourth argument, flagThree to
   * flagFive come right after it, and labelFour is stored from the tenth argument, so passing
   * values by position needs care.
   */
  public AdRequestConfig3(boolean flagOne, boolean flagTwo, String unusedLabelOne, String labelOne, boolean flagThree, boolean flagFour, boolean flagFive, String labelTwo, String labelThree, String labelFour, int sizeOne, int sizeTwo, float scale, int sizeThree, int sizeFour, String unusedLabelTwo, String unusedLabelThree) {
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.labelOne = labelOne;
    this.flagThree = flagThree;
    this.flagFour = flagFour;
    this.flagFive = flagFive;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.sizeOne = sizeOne;
    this.sizeTwo = sizeTwo;
    this.scale = scale;
    this.sizeThree = sizeThree;
    this.sizeFour = sizeFour;
    this.labelFour = labelFour;
  }
}
