/*
 * A bound Android service that links the shared AuthSession to the app while some client is bound.
 * Binding installs a SessionCallback as the session's frame callback and starts a watcher that
 * calls onTimeout every 30 seconds once more than 30 seconds have passed since the last bind.
 * Unbinding stops the watcher and recording and drops onTimeout, and destroying the service
 * detaches the frame callback. runRecordingLoop sends mic chunks queued in channel to the session,
 * each one prefixed with 0x2C and encoded by CommandEncoder. The listener fields are public slots
 * that other code fills in to receive device replies.
 */
package com.garveria.czi.dev.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.audio.AudioRecorder
import app.command.CommandEncoder
import app.device.callbacks.SpeechTextTarget
import app.service.v2.ServiceBinder
import binder.SessionCallback
import com.garveria.czi.common.util.DspHelper
import com.google.gson.Gson
import com.evsaVan.player.CachePlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.AppLogger
import socket.AuthSession

class V2CommandHandlerService : Service() {

    /**
     * Lazy, so the recorder is only built when value is first read. cancelJobs reads it, so it may
     * create a recorder just to stop it.
     */
    @JvmField
    val recorder: Lazy<AudioRecorder> = lazy { AudioRecorder() }

    @JvmField
    val scope: CoroutineScope = MainScope()

    private val binder = ServiceBinder(this)

    /**
     * The same session object gets its frameCallback set in onBind and cleared in onDestroy.
     */
    private val connection: AuthSession = AuthSession.instance

    /**
     * Holds up to 300 unsent chunks. Beyond that, send suspends until runRecordingLoop takes one.
     */
    val channel = Channel<ByteArray>(300)

    private val secondaryChannel = Channel<ByteArray>(100)

    @JvmField
    val player = CachePlayer()

    private val buffers = Array<ByteArray?>(256) { null }

    private val gson = Gson()

    val dspHelper = DspHelper()

    @JvmField
    var onTimeout: (() -> Any?)? = null

    // The listeners of the device's replies (PacketDispatcher), set by the bound screen.
    @JvmField var cmd02Listener: Function1<Any?, Any?>? = null
    @JvmField var cmd02ValueListener: Function1<Any?, Any?>? = null
    @JvmField var cmd03Listener: Function1<Any?, Any?>? = null
    @JvmField var cmd03ValueListener: Function1<Any?, Any?>? = null
    @JvmField var topInfoListener: Function1<Any?, Any?>? = null
    @JvmField var cmdF6Listener: Function1<Any?, Any?>? = null
    @JvmField var textLinesListener: Function1<Any?, Any?>? = null
    @JvmField var aiConfigListener: Function1<Any?, Any?>? = null
    @JvmField var cmd20Listener: Function1<Any?, Any?>? = null
    @JvmField var cmd31Listener: Function1<Any?, Any?>? = null
    @JvmField var cmd34Listener: Function1<Any?, Any?>? = null
    @JvmField var cmd32Listener: Function1<Any?, Any?>? = null
    @JvmField var packetListener: Function1<Any?, Any?>? = null
    @JvmField var cmd53Listener: Function1<Any?, Any?>? = null
    @JvmField var cmd63Listener: Function1<Any?, Any?>? = null
    @JvmField var cmd22Listener: Function1<Any?, Any?>? = null
    @JvmField var cmdF5Listener: Function2<Any?, Any?, Any?>? = null
    @JvmField var cmd70Listener: Function2<Any?, Any?, Any?>? = null
    @JvmField var cmd70Sub2Listener: Function1<Any?, Any?>? = null
    @JvmField var cmd70Sub3Listener: Function1<Any?, Any?>? = null
    @JvmField var cmd70Sub4Listener: Function1<Any?, Any?>? = null
    @JvmField var speechCallback: SpeechTextTarget? = null
    @JvmField var pcmDataListener: Function1<Any?, Any?>? = null

    /** Set while the live broadcast may stream the mic (the device's 0x29 F2 starts it). */
    @JvmField
    @Volatile
    var liveTalking = false

    /**
     * Holds 0 while unbound. watchTimeout compares the current time against this value.
     */
    @JvmField
    var lastBindTime = 0L

    private var watchJob: Job? = null

    @JvmField
    var recordingJob: Job? = null

    fun cancelJobs() {
        val recorderLazy = recorder
        // Clears the recording flag before cancelling the recorder's job.
        recorderLazy.value.recording = false
        recorderLazy.value.job?.cancel()
        if (recordingJob?.isActive == true) {
            recordingJob?.cancel()
        }
    }

    override fun onBind(intent: Intent): IBinder {
        AppLogger.log("mp10v2", "command service on bind!")
        // Stored before the watcher starts, so the watcher measures from this bind.
        lastBindTime = System.currentTimeMillis()
        // A repeated bind replaces the running watcher instead of adding a second one.
        watchJob?.cancel()
        watchJob = scope.launch(Dispatchers.IO) {
            watchTimeout()
        }
        connection.frameCallback = SessionCallback(this)
        return binder
    }

    override fun onDestroy() {
        AppLogger.log("mp10v2", "service on destroy")
        watchJob?.cancel()
        watchJob = null
        // The session's frames no longer reach the destroyed service.
        connection.frameCallback = null
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent): Boolean {
        AppLogger.log("mp10v2", "command service on unbind!")
        lastBindTime = 0L
        watchJob?.cancel()
        watchJob = null
        cancelJobs()
        // Dropped on unbind, so a watcher left over from this bind can no longer call back into
        // the client.
        onTimeout = null
        return super.onUnbind(intent)
    }

    // 每30秒检查一次, 距上次绑定超过30秒则触发超时回调
    private suspend fun watchTimeout() {
        // The first check comes at least 30 s after the bind that started the watcher. If the bind
        // was at t = 0 and the check runs at 30 001 ms, the gap exceeds 30 000 and onTimeout fires
        // on the IO thread, then again every 30 s while no new bind happens.
        delay(30_000L)
        while (true) {
            if (System.currentTimeMillis() - lastBindTime > 30_000L) {
                onTimeout?.invoke()
            }
            delay(30_000L)
        }
    }

    /** Sends the mic's chunks (queued in [channel]) to the device until cancelled. */
    suspend fun runRecordingLoop() {
        // Suspends while channel is empty and ends only when the channel is closed or the
        // coroutine is cancelled. A 320-byte chunk becomes a 321-byte payload starting with 0x2C
        // before it is encoded.
        for (data in channel) {
            connection.send(CommandEncoder.encode(byteArrayOf(0x2C) + data))
        }
    }
}
