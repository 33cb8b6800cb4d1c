package app.ads2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Initializes the shared message digest and releases the threads waiting for it. */
public final class MessageDigestInitializer implements Runnable {
  @Override
  public final void run() {
    try {
      MessageCipher.digest = MessageDigest.getInstance("");
    } catch (NoSuchAlgorithmException e) {
      // the digest stays unset
    } finally {
      MessageCipher.readyLatch.countDown();
    }
  }
}
