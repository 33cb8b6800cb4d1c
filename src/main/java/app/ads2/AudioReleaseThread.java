package app.ads2;

import android.media.AudioTrack;

public final class AudioReleaseThread extends Thread {
  public final AudioOutput audioOutput;
  public final AudioTrack audioTrack;

  public AudioReleaseThread(AudioOutput audioOutput, AudioTrack audioTrack) {
    super();
    this.audioOutput = audioOutput;
    this.audioTrack = audioTrack;
  }

  /**
   * releasingCondition is opened in finally, so anything waiting on it wakes even if flush or release
   * throws.
   */
  @Override
  public final void run() {
    try {
      this.audioTrack.flush();
      this.audioTrack.release();
    } finally {
      this.audioOutput.releasingCondition.open();
    }
  }
}
