package app.config;

/** Looks up objects by name. */
public interface ObjectLookup {

  /**
   * @param name To look up.
   * @return The looked up object.
   */
  Object lookup(String name);
}
