package app.properties;

/**
 * Unchecked, as a subclass of IllegalArgumentException, so callers need not declare it.
 */
public class PropertyFormatException extends IllegalArgumentException
{
  /**
   * Constructs a {@code PropertyFormatException} with the specified
   * detail message.
   *
   * @param s the detail message
   */
  public PropertyFormatException(String s)
  {
    super(s);
  }

}
