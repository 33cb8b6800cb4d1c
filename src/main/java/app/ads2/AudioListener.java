package app.ads2;

/** The audio output's listener: it hands the output's events on to the renderer it belongs to. */
public final class AudioListener {
    public final AudioRenderer renderer;

    public AudioListener(AudioRenderer renderer) {
        this.renderer = renderer;
    }
}
