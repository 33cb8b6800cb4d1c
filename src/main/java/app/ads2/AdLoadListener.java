package app.ads2;

import java.io.IOException;

/**
 * Of these methods, only flush() is declared to throw IOException.
 */
public interface AdLoadListener {
  AdRequestCallback createRequest(int type, BufferPool token);

  void start(AdRequest request, boolean parallel, AdResponseHandler connHandler);

  void setCallback(AdRequestCallback callback);

  void cancel();

  void flush() throws IOException;
}
