package app.service.v2;

import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.evsaVan.player.MyPlayer;

import functions.ByteCallback;

import common.KtHelpers;

public final class PcmDataForwarder implements MyPlayer.OnPcmDataListener {
  public final V2CommandHandlerService service;

    public PcmDataForwarder(V2CommandHandlerService v2CommandHandlerService) {
        this.service = v2CommandHandlerService;
    }

    @Override
    public final void onPcmDataCallback(byte[] data) {
        KtHelpers.checkNotNullParameter(data, "data");
        // Buffers arriving while no listener is set are dropped. The local copy keeps the check
        // and the call on one value.
        ByteCallback callback = this.service.pcmDataListener;
        if (callback != null) {
            callback.invoke(data);
        }
    }
}
