package app.ads2;

import android.os.IInterface;

/** The native ad loader that AdLoaderService.createNativeLoader() makes for an ad unit. */
public interface NativeLoaderService extends IInterface {
}
