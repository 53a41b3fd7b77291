/*
 * Each constant is a no-argument factory: COMMAND returns what AuthSession.getInstance gives,
 * while PRIMARY and SECONDARY build a new recorder or initializer on every call, and a lazy
 * delegate keeps the first result.
 */
package app.setting.viewmodel;

import app.audio.AudioInitializer;
import app.audio.AudioRecorder;

import kotlin.jvm.functions.Function0;

import socket.AuthSession;

/** What SpeechViewModel's lazy members hold: the device link, the recorder, the audio initializer. */
public enum LazyProvider implements Function0<Object> {
    COMMAND, PRIMARY, SECONDARY;

    @Override
    public Object invoke() {
        switch (this) {
            case COMMAND:
                return AuthSession.getInstance();
            case PRIMARY:
                return new AudioRecorder();
            default:
                return new AudioInitializer();
        }
    }
}
