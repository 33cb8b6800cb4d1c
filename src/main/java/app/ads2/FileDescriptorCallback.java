/*
 * Completes the owning requester's result future from a binder callback. A file descriptor becomes
 * an input stream that closes the descriptor when the stream is closed, and an error payload fails
 * the future with its tag and level.
 */
package app.ads2;

import android.os.ParcelFileDescriptor;

import ads.display.ErrorCodeException;
import ads.display.TaggedValue;

public final class FileDescriptorCallback extends BaseCallbackStub {
    public final RemoteAdRequester owner;

    public FileDescriptorCallback(RemoteAdRequester requester) {
        super();
        this.owner = requester;
    }

    @Override
    public final void onFileDescriptor(ParcelFileDescriptor fd) {
        this.owner.result.set(new ParcelFileDescriptor.AutoCloseInputStream(fd));
    }

    @Override
    public final void onPayload(TaggedValue result) {
        this.owner.result.setException(new ErrorCodeException(result.tag, result.level));
    }
}
