package app.properties;

/**
 * Unchecked, as a subclass of IllegalArgumentException, so callers need not declare it.
 */
public class InvalidPropertyException extends IllegalArgumentException
{
  /**
   * Constructs an {@code InvalidPropertyException} with the specified
   * detail message.
   *
   * @param s the detail message
   */
  public InvalidPropertyException(String s)
  {
    super(s);
  }

}
