/*
 * Runnable that holds one string and, when run, sends it through the owner's sink on whichever
 * thread runs it.
 */
package app.ads2;

/**
 * Hands a captured string to the owner's sink.
 */
public final class MessageDispatcher implements Runnable {
  public final ImpressionRecorder owner;
  public final String message;

  public MessageDispatcher(ImpressionRecorder owner, String message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public final void run() {
    ImpressionRecorder owner = this.owner;
    String message = this.message;
    owner.sink.send(message);
  }
}
