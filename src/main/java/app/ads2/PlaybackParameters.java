package app.ads2;

/**
 * The playback speed of the audio output; pitch stays at 1. Two parameters are equal when their
 * speeds are.
 */
public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f);
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.speed == ((PlaybackParameters) obj).speed;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.speed);
    }
}
