package app.ads2;

import android.os.Parcel;

public final class ParcelTransactor implements AsyncFunction {
    public final ParcelableStrings request;

    public ParcelTransactor(ParcelableStrings request) {
        this.request = request;
    }

    @Override
    public final ExecutingFuture apply(Object object) throws Exception {
        BinderProxy binderProxy = (BinderProxy) object;
        SettableFutureImpl settableFutureImpl = new SettableFutureImpl<>();
        ParcelableStrings request = this.request;
        SettableFutureImpl settableFutureImpl2 = settableFutureImpl;
        RequestHolder stub = new RequestHolder(settableFutureImpl2);
        Parcel obtainParcel = binderProxy.obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, request);
        ParcelUtil.writeCallback(obtainParcel, stub);
        try {
            binderProxy.remote.transact(2, obtainParcel, null, 1);
            return settableFutureImpl2;
        } finally {
            obtainParcel.recycle();
        }
    }
}
