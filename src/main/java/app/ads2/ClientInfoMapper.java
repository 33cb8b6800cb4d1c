package app.ads2;

import android.content.Context;

import ads.display.ClientInfo;

public final class ClientInfoMapper implements Transformer {

    public final Context context;
    public final AdConfig2 config;
    public final MediaConfig targeting;

    @Override
    public final Object apply(Object object) {

        Context context = this.context;
        AdConfig2 config = this.config;
        MediaConfig targeting = this.targeting;

        AdResponse response = (AdResponse) object;
        ClientInfo clientInfo = new ClientInfo(context);

        clientInfo.debugDialogString = response.debugDialogString;
        clientInfo.packageName = response.packageName.toString();
        clientInfo.adMode = config.adMode;
        clientInfo.versionName = targeting.versionName;

        return clientInfo;
    }

    public ClientInfoMapper(Context context, AdConfig2 config, MediaConfig targeting) {
        this.context = context;
        this.config = config;
        this.targeting = targeting;
    }
}
