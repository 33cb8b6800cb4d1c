/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package app.ads2;

public abstract class ModuleBase {}
