/*
 * Binder that carries the V2CommandHandlerService, so a bound client can reach the service object.
 */
package app.service.v2;

import android.os.Binder;

import com.garveria.czi.dev.service.V2CommandHandlerService;

public final class ServiceBinder extends Binder {
  public final V2CommandHandlerService service;

  public ServiceBinder(V2CommandHandlerService service) {
    this.service = service;
  }
}
