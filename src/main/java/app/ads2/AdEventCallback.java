/*
 * Receives a start notice, individual LocationRecord events, and a finish notice from its caller.
 */
package app.ads2;

public interface AdEventCallback {
  void onStart();

  void onEvent(LocationRecord event);

  void onFinish();
}
