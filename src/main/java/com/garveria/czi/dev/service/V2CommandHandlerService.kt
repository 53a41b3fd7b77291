package com.garveria.czi.dev.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.service.v2.ServiceBinder
import binder.SessionCallback
import com.garveria.czi.common.util.DspHelper
import com.google.gson.Gson
import com.evsaVan.player.CachePlayer
import command.CommandQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.AppLogger
import socket.AuthSession

class V2CommandHandlerService : Service() {

    private val commandQueue: CommandQueue by lazy { CommandQueue() }

    private val scope: CoroutineScope = MainScope()

    private val binder = ServiceBinder(this)

    private val connection: AuthSession = AuthSession.instance

    /**
     * These channels are buffered: a send suspends once 300 items (100 for the one below) are
     * waiting.
     */
    private val channel = Channel<ByteArray>(300)

    private val secondaryChannel = Channel<ByteArray>(100)

    private val player = CachePlayer()

    private val buffers = Array<ByteArray?>(256) { null }

    private val gson = Gson()

    private val dspHelper = DspHelper()

    var onTimeout: (() -> Unit)? = null

    var lastBindTime = 0L

    private var watchJob: Job? = null

    var taskJob: Job? = null

    fun cancelJobs() {
        val queue = commandQueue
        queue.isRunning = false
        queue.job?.cancel()
        if (taskJob?.isActive == true) {
            taskJob?.cancel()
        }
    }

    override fun onBind(intent: Intent): IBinder {
        AppLogger.log("mp10v2", "command service on bind!")
        lastBindTime = System.currentTimeMillis()
        // Cancels any earlier watcher, so repeated binds leave only one running.
        watchJob?.cancel()
        // Runs on Dispatchers.IO, so onTimeout is invoked off the main thread.
        watchJob = scope.launch(Dispatchers.IO) {
            watchTimeout()
        }
        // Replaces any callback already set on AuthSession.instance.
        connection.callback = SessionCallback(this)
        return binder
    }

    override fun onDestroy() {
        AppLogger.log("mp10v2", "service on destroy")
        watchJob?.cancel()
        watchJob = null
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent): Boolean {
        AppLogger.log("mp10v2", "command service on unbind!")
        lastBindTime = 0L
        watchJob?.cancel()
        watchJob = null
        cancelJobs()
        // Cleared so the callback cannot be invoked after unbind.
        onTimeout = null
        return super.onUnbind(intent)
    }

    // 每30秒检查一次, 距上次绑定超过30秒则触发超时回调
    private suspend fun watchTimeout() {
        delay(30_000L)
        while (true) {
            // The comparison is strict. Bound at t=0 and checked at t=30 010 gives 30 010 > 30
            // 000, so the callback fires unless a later bind has refreshed lastBindTime.
            if (System.currentTimeMillis() - lastBindTime > 30_000L) {
                onTimeout?.invoke()
            }
            delay(30_000L)
        }
    }

}
