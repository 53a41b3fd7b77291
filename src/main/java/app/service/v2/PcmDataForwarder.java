/*
 * Player callback that passes each decoded PCM buffer to the service's pcmDataListener and does
 * nothing while that listener is unset. The null check on data runs first, so a null buffer throws
 * before any listener sees it.
 */
package app.service.v2;

import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.evsaVan.player.MyPlayer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PcmDataForwarder implements MyPlayer.OnPcmDataListener {
  public final V2CommandHandlerService service;

    public PcmDataForwarder(V2CommandHandlerService service) {
        this.service = service;
    }

    @Override
    public final void onPcmDataCallback(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Function1 callback = this.service.pcmDataListener;
        if (callback != null) {
            callback.invoke(data);
        }
    }
}
