/*
 * Empty final class declaring no members or behavior.
 */
package app.rpc;

public final class RpcConstants {
  }
