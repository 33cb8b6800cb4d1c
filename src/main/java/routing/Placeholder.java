package routing;

/**
 * Empty class with no fields or methods.
 */
public class Placeholder {
}
