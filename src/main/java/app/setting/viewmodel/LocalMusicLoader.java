/*
 * Scans the device's shared audio store in a coroutine and turns each readable row into a
 * LocalMusicInfo with name, size and content URI. It then keeps the mp3 and wav entries and posts
 * them to the view model's localMusicLiveData. SpeechViewModel.loadLocalMusic launches it on the
 * IO dispatcher. invoke builds a fresh copy through create and runs invokeSuspend once; that body
 * never suspends, so the whole scan happens inside that one call.
 */
package app.setting.viewmodel;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.garveria.czi.common.entity.LocalMusicInfo;

import java.io.Closeable;
import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;

public final class LocalMusicLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final SpeechViewModel viewModel;

    public LocalMusicLoader(Context context, SpeechViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new LocalMusicLoader(context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LocalMusicLoader loader = (LocalMusicLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        ContentResolver contentResolver = context.getContentResolver();
        ArrayList list = new ArrayList();
        // A null projection, selection and sort order ask for every column of every external audio
        // row, in the provider's default order.
        Closeable closeable = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null,
                null, null);
        try {
            Cursor cursor = (Cursor) closeable;
            Intrinsics.checkNotNull(cursor);
            // On an empty result the do-while body still runs once. The reads then throw, the
            // catch below swallows it, and moveToNext ends the loop with nothing added.
            cursor.moveToFirst();
            do {
                try {
                    // Indexes are looked up again for every row. If a column is missing (-1) or
                    // the name is null, the read or the check throws and only that row is dropped.
                    int nameColumn = cursor.getColumnIndex("_display_name");
                    int idColumn = cursor.getColumnIndex("_id");
                    int sizeColumn = cursor.getColumnIndex("_size");
                    LocalMusicInfo info = new LocalMusicInfo();
                    String name = cursor.getString(nameColumn);
                    Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                    info.setName(name);
                    info.setSize(cursor.getLong(sizeColumn));
                    // The row's _id becomes the last path segment of the audio collection URI; for
                    // example, id 42 ends the URI in /42.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn));
                    Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
                    info.setUri(uri);
                    list.add(info);
                } catch (Exception e) {
                    // Rows that cannot be read are skipped.
                }
            } while (cursor.moveToNext());
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(closeable, th);
            }
        }
        CloseableKt.closeFinally(closeable, null);
        MutableLiveData liveData = this.viewModel.localMusicLiveData;
        ArrayList audioFiles = new ArrayList();

        // Only mp3 and wav files are offered.
        for (Object item : list) {
            LocalMusicInfo info = (LocalMusicInfo) item;
            // The test is case-sensitive and looks only at the last characters of the name. So
            // song.MP3 is left out, while a name ending in mp3 without a dot passes.
            if (StringsKt.endsWith(info.getName(), "mp3", false) || StringsKt.endsWith(info.getName(), "wav", false)) {
                audioFiles.add(item);
            }
        }
        // postValue hands the list over to the main thread, which is needed because this body runs
        // on the IO dispatcher.
        liveData.postValue(audioFiles);
        return Unit.INSTANCE;
    }
}
