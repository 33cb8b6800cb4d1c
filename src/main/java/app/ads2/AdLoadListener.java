/*
 * Declares the contract for a media loader: creating a request from a type and buffer pool,
 * starting it, setting its callback, cancelling and flushing.
 */
package app.ads2;

import java.io.IOException;

public interface AdLoadListener {
  MediaLoader createRequest(int type, BufferPool token);

  void start(RequestParams request, boolean parallel, AdResponseHandler connHandler);

  void setCallback(MediaLoader callback);

  void cancel();

  void flush() throws IOException;
}
