/*
 * Zero-argument factory that builds audio components by kind: kind 0 creates an AudioInitializer
 * and any other value an AudioRecorder. Each call returns a new instance, so a caller that needs
 * one shared object must keep it.
 */
package app.service.v2;

import app.audio.AudioInitializer;
import app.audio.AudioRecorder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceFactory extends Lambda implements Function0 {
  public final int kind;
  public static final ServiceFactory AUDIO_INITIALIZER = new ServiceFactory(0);
  public static final ServiceFactory AUDIO_RECORDER = new ServiceFactory(1);

  public ServiceFactory(int kind) {
    super(0);
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new AudioInitializer();
      default:
        return new AudioRecorder();
    }
  }
}
