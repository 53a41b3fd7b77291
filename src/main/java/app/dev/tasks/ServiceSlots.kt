package app.dev.tasks

import app.device.callbacks.ActivityBoundCallback
import app.service.v2.ServiceBinder
import com.garveria.czi.dev.common.activity.DeviceListActivity
import com.garveria.czi.dev.main.Mp120Activity
import com.garveria.czi.dev.service.V2CommandHandlerService

// ServiceConnectionHandler names the service's listener slots and the activities' binder fields
// by its own names; these are the same slots under the names the service and the activities use
// (area2 notes, section 4: which reply each slot gets).

val ServiceBinder.service2: V2CommandHandlerService get() = service

var DeviceListActivity.scanHelper: ServiceBinder?
    get() = serviceBinder
    set(value) { serviceBinder = value }

var Mp120Activity.helper: ServiceBinder?
    get() = serviceBinder
    set(value) { serviceBinder = value }

fun ListCallback(activity: com.garveria.czi.dev.common.activity.ListAndCenterActivity, kind: Int) = ListActivityCallback(activity, kind)

var V2CommandHandlerService.sendJob: Function1<Any?, Any?>?
    get() = cmd03Listener
    set(value) { cmd03Listener = value }

var V2CommandHandlerService.ackJob: Function1<Any?, Any?>?
    get() = cmd03ValueListener
    set(value) { cmd03ValueListener = value }

var V2CommandHandlerService.retryJob: Function1<Any?, Any?>?
    get() = topInfoListener
    set(value) { topInfoListener = value }

var V2CommandHandlerService.errorJob: Function1<Any?, Any?>?
    get() = cmd02Listener
    set(value) { cmd02Listener = value }

var V2CommandHandlerService.cancelJob: Function1<Any?, Any?>?
    get() = cmd02ValueListener
    set(value) { cmd02ValueListener = value }

var V2CommandHandlerService.resultJob: Function1<Any?, Any?>?
    get() = cmd53Listener
    set(value) { cmd53Listener = value }

var V2CommandHandlerService.rxJob: Function1<Any?, Any?>?
    get() = cmdF6Listener
    set(value) { cmdF6Listener = value }

var V2CommandHandlerService.uploadJob: Function1<Any?, Any?>?
    get() = cmd63Listener
    set(value) { cmd63Listener = value }

var V2CommandHandlerService.errorCallback: Function1<Any?, Any?>?
    get() = cmd22Listener
    set(value) { cmd22Listener = value }

var V2CommandHandlerService.statusJob: Function1<Any?, Any?>?
    get() = cmd20Listener
    set(value) { cmd20Listener = value }

var V2CommandHandlerService.sessionJob: Function1<Any?, Any?>?
    get() = textLinesListener
    set(value) { textLinesListener = value }

var V2CommandHandlerService.dataCallback: Function1<Any?, Any?>?
    get() = aiConfigListener
    set(value) { aiConfigListener = value }

var V2CommandHandlerService.fileCallback: Function1<Any?, Any?>?
    get() = cmd31Listener
    set(value) { cmd31Listener = value }

var V2CommandHandlerService.progressCallback: Function1<Any?, Any?>?
    get() = cmd34Listener
    set(value) { cmd34Listener = value }

var V2CommandHandlerService.stopCallback: Function1<Any?, Any?>?
    get() = cmd32Listener
    set(value) { cmd32Listener = value }

var V2CommandHandlerService.pingJob: Function1<Any?, Any?>?
    get() = cmd70Sub2Listener
    set(value) { cmd70Sub2Listener = value }

var V2CommandHandlerService.logJob: Function1<Any?, Any?>?
    get() = cmd70Sub3Listener
    set(value) { cmd70Sub3Listener = value }

var V2CommandHandlerService.dataJob: Function1<Any?, Any?>?
    get() = cmd70Sub4Listener
    set(value) { cmd70Sub4Listener = value }

var V2CommandHandlerService.connectJob: Function1<Any?, Any?>?
    get() = packetListener
    set(value) { packetListener = value }

var V2CommandHandlerService.audioCallback: Function1<Any?, Any?>?
    get() = pcmDataListener
    set(value) { pcmDataListener = value }

var V2CommandHandlerService.tagCallback: Function2<Any?, Any?, Any?>?
    get() = cmdF5Listener
    set(value) { cmdF5Listener = value }

var V2CommandHandlerService.recordCallback: Function2<Any?, Any?, Any?>?
    get() = cmd70Listener
    set(value) { cmd70Listener = value }

var V2CommandHandlerService.bindCallback: ActivityBoundCallback?
    get() = speechCallback
    set(value) { speechCallback = value }

var V2CommandHandlerService.timeoutCallback: (() -> Any?)?
    get() = onTimeout
    set(value) { onTimeout = value }

/** The byte reply (DeviceEventHandler 12, aiReply) has no source in the service: nothing is kept. */
var V2CommandHandlerService.ackCallback: Function1<Any?, Any?>?
    get() = null
    set(value) {}
