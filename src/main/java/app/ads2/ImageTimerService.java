package app.ads2;

/**
 * What ServiceProviderFactory builds (the factory's first-commit line names it ServiceProvider,
 * a name that stands for the ThreadRunnable provider elsewhere): the graph's image loader together
 * with the timer that its lazy timer provider yields.
 */
public final class ImageTimerService {
    public final ImageLoader imageLoader;
    public final Object timer;

    public ImageTimerService(ImageLoader imageLoader, Object timer) {
        this.imageLoader = imageLoader;
        this.timer = timer;
    }
}
