package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote rewarded video ad listener (IRewardedVideoAdListener); its proxy sends each call as a transaction. */
public interface RewardedVideoAdListener extends IInterface {
    void onRewardedVideoLoaded() throws RemoteException;

    void onRewardedVideoOpened() throws RemoteException;

    void onRewardedVideoLeftApplication() throws RemoteException;

    void onRewardedVideoStarted() throws RemoteException;

    void onRewardItem(SignalDataHolder data) throws RemoteException;

    void onRewardedVideoClosed() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onRewardedVideoCompleted() throws RemoteException;
}
