/*
 * Declares an empty class with no fields or methods.
 */
package app.ads2;

public class BaseHolder
{
}
