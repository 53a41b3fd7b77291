/*
 * Suspension state for V2CommandHandlerService.waitForTimeout: label and result record where it
 * stopped and what it resumed with. Each resume re-enters waitForTimeout with this object, so the
 * call continues from that point.
 */
package app.service.v2;

import kotlin.coroutines.Continuation;

import com.garveria.czi.dev.service.V2CommandHandlerService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
  public final V2CommandHandlerService owner;
  public int label;
  public Object result;
  public V2CommandHandlerService service;

  public ServiceContinuation(V2CommandHandlerService service, Continuation continuation) {
    super(continuation);
    this.owner = service;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // the sign bit marks this continuation as resumed
    this.label |= Integer.MIN_VALUE;
    return V2CommandHandlerService.waitForTimeout(this.owner, this);
  }
}
