/*
 * Wraps an error and its callback as a Runnable, so the error can be delivered later; running it
 * passes the error to callback.onError.
 */
package app.crop.task;

import com.editor.crop.CropImageView;

import app.crop.callback.ErrorCallback;

public class ErrorTask implements Runnable {

    public final CropImageView cropView;
    public final ErrorCallback callback;
    public final Throwable error;

    public ErrorTask(CropImageView imageView, ErrorCallback callback, Throwable error) {
        this.cropView = imageView;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error);
    }
}
