/*
 * Runs one of several unrelated actions, chosen by an integer code, on three untyped slots that
 * each branch casts to the types it needs. The fields are final, so an instance repeats the same
 * action every time it is run or posted. Cases 3 and 2 work as a pair: case 3 calls a Callable on
 * the current thread and posts a new case-2 instance to a Handler, which then hands the result to
 * a callback on that handler's thread. Case 5 settles a task completion source from a Callable.
 * Case 6 reacts to broadcast intents about connectivity and download requests. Any other code runs
 * a Runnable and then raises a completion signal.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.tencent.bugly.beta.download.BetaReceiver;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.proguard.an;

import java.util.Objects;
import java.util.concurrent.Callable;

/* Runnable whose behaviour is selected by the action code in field kind. */
public final class CallbackRunnable implements Runnable {
    /**
     * Set once in the constructor. Values 0 to 6 have their own branches, and any other value
     * takes the default path, which treats subject as a Runnable and argument as a completion
     * signal.
     */
    public final int kind;
    /**
     * Used as the Handler in case 3, as the watcher in case 4 and as the format input in case 0.
     * Cases 1, 2, 5 and 6 never read it.
     */
    public final Object host;
    public final Object subject;
    public final Object argument;

    /**
     * Argument order differs from field order: host, subject, argument, and kind
     * selects the branch run() takes.
     */
    public CallbackRunnable(Object host, Object subject, Object argument, int kind) {
        this.kind = kind;
        this.host = host;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object host = this.host;
        Object subject = this.subject;
        Object argument = this.argument;
        int opcode = kind;
        Object result = null;
        // Each branch casts the fields to the types it expects, so a constructor call with
        // mismatched objects fails with ClassCastException only when run() executes.
        switch (opcode) {
            case 0:
                if (!k_2.b) {
                    format.StringFormat.format(host);
                    throw null;
                }
                Objects.toString((ComponentName) subject);
                Objects.toString((IBinder) argument);
                format.StringFormat.format(host);
                throw null;
            case 1:
                content.ContentSource source = (content.ContentSource) subject;
                Typeface typeface = (Typeface) argument;
                // With no callback on the source, the typeface is dropped.
                com.bumptech.glide.c_2 request = (com.bumptech.glide.c_2) source.callback;
                if (request != null) {
                    request.z(typeface);
                    return;
                }
                return;
            // Delivers argument, which may be null, to the callback on whichever thread runs this
            // instance. Case 3 builds such instances and posts them to its handler.
            case 2:
                ((async.ResultCallback) subject).onResult(argument);
                return;
            case 3:
                // The callable runs on the current thread; any Exception leaves result null. The
                // result is then posted to the handler's thread as a case-2 instance (subject =
                // callback, argument = result), so the callback runs there.
                try {
                    // Only Exception is caught. An Error thrown by the callable leaves run()
                    // before the post, so the callback is never called.
                    result = ((Callable) subject).call();
                } catch (Exception e) {
                    // the callback then receives null
                }
                ((Handler) host).post(new CallbackRunnable(this, (async.ResultCallback) argument, result, 2));
                return;
            // Only whether the view is null matters. With a non-null view, the getClass call makes
            // a null host fail with NullPointerException, and otherwise nothing changes.
            case 4:
                if (((View) argument) != null) {
                    ((layout.LayoutWatcher) host).getClass();
                }
                return;
            case 5:
                // The task is settled exactly once: the result on success, the exception
                // otherwise. Errors are not caught and leave the task unsettled.
                try {
                    ((TaskCompletionSource) subject).setResult(((Callable) argument).call());
                    return;
                } catch (Exception exception) {
                    ((TaskCompletionSource) subject).setException(exception);
                    return;
                }
            // Here subject is the received Intent and argument the Context. Exceptions from either
            // action path are caught below instead of reaching the caller of run().
            case 6:
                try {
                    // A null action throws here and ends up in the catch below.
                    if (((Intent) subject).getAction().equals(BetaReceiver.CONNECTIVITY_CHANGE)) {
                        // The old status is kept so every listener receives both the previous and
                        // the new value.
                        int temp = BetaReceiver.netStatus;
                        // netStatus is static and shared by every instance. It is overwritten
                        // before the listeners run, so a listener that reads it sees the new value
                        // as well as its second argument.
                        BetaReceiver.netStatus = com.tencent.bugly.beta.global.a_2.a((Context) argument);
                        // netListeners is keyed by download URL, as the removal under status 2
                        // shows, and every value in it is notified.
                        for (com.tencent.bugly.beta.download.c_2 listener : BetaReceiver.netListeners.values()) {
                            listener.a(temp, BetaReceiver.netStatus);
                        }
                        return;
                    } else if (((Intent) subject).getAction().equals(com.tencent.bugly.beta.ui.c_2.a.c)) {
                        // A missing "request" extra yields -1 and falls to the no-op default.
                        int action = ((Intent) subject).getIntExtra("request", -1);
                        switch (action) {
                            // Request 1 acts on the task held in a.b. When no task is held,
                            // nothing happens.
                            case 1:
                                DownloadTask task = com.tencent.bugly.beta.ui.c_2.a.b;
                                if (task != null) {
                                    // Statuses 0 and 3 to 5 register the task and start it. Status
                                    // 1 passes the saved file and its MD5 on. Status 2 drops the
                                    // task's listener, keyed by download URL, and stops it. Other
                                    // statuses change nothing.
                                    switch (task.getStatus()) {
                                        case 0:
                                            BetaReceiver.addTask(task);
                                            task.download();
                                            break;
                                        case 1:
                                            com.tencent.bugly.beta.global.a_2.a(com.tencent.bugly.beta.global.e_2.E.s, task.getSaveFile(), task.getMD5());
                                            break;
                                        case 2:
                                            BetaReceiver.netListeners.remove(task.getDownloadUrl());
                                            task.stop();
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                            BetaReceiver.addTask(task);
                                            task.download();
                                            break;
                                    }
                                    // This runs after the status switch, whichever branch was
                                    // taken.
                                    if (com.tencent.bugly.beta.upgrade.c_2.a.e == null && com.tencent.bugly.beta.ui.h_2.v != null) {
                                        com.tencent.bugly.beta.ui.h_2.v.a(task);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 2:
                                com.tencent.bugly.beta.ui.g_2.a(com.tencent.bugly.beta.ui.c_2.a.e, true, true, 0L);
                                return;
                            default:
                                return;
                        }
                    }
                } catch (Exception e2) {
                    Exception e3 = e2;
                    // The trace is printed only when an.b returns false.
                    if (!an.b(e3)) {
                        e3.printStackTrace();
                    }
                    return;
                }
                // Reached when the action matches neither constant, so any other broadcast is
                // ignored.
                return;
            // The signal is in finally, so a waiting thread is released even if the runnable
            // throws; the exception still propagates.
            default:
                try {
                    ((Runnable) subject).run();
                    return;
                } finally {
                    ((sync.CompletionSignal) argument).signal();
                }
        }
    }
}
