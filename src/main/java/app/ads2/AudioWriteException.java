package app.ads2;

import ads.text.StringUtil;

public final class AudioWriteException extends Exception {
    public AudioWriteException(int bytesWritten) {
        super(StringUtil.concat(36, "AudioTrack write failed: ", bytesWritten));
    }
}
