/*
 * Keeps device state in LiveData fields and builds byte command frames, sending them through one
 * lazily created AuthSession writer. Slower work runs off the main thread. FFmpeg conversions and
 * text-to-speech are suspending calls that park on a SafeContinuation until a callback resumes it.
 * Local music scans, the stop command and file uploads run as coroutines on the IO dispatcher in
 * the view model scope. Local playback uses a single MediaPlayer kept in a field: playAudio
 * replaces it and stopPlayer only stops it.
 */
package app.setting.viewmodel;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.garveria.czi.MyApplication;
import com.garveria.czi.common.entity.LKTopInfo;
import com.garveria.czi.common.entity.PlayControlPanelEntity;
import com.garveria.czi.common.ext.NumberExtKt;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.iflytek.sparkchain.core.tts.OnlineTTS;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.audio.FfmpegProgressListener;
import socket.AuthSession;
import app.bytes.CommandBuilder;
import app.command.CommandEncoder;
import app.localmusic.upload.FragmentDispatchAction;
import app.network.ServerAddress;
import app.network.api.TextApi;
import app.tts.TtsSession;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SpeechViewModel extends ViewModel {
    /**
     * Voice codes handed to OnlineTTS by synthesize and chosen by voiceIndex. An index outside 0
     * to 9 makes synthesize throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] voiceNames = {"x4_xiaoyan", "x4_chaoge", "x_xiaomei", "x2_xiaoqiang", "x3_yezi_sc", "x4_xiaobei", "x2_xiaoying", "x2_xiaokun", "x4_enus_ryan_assist", "x4_enus_luna_assist"};
    public final MutableLiveData audioOutput;
    public boolean ready;
    public final PlayControlPanelEntity controlPanel;
    public final TextApi textApi;
    /**
     * Built on the first getWriter call from LazyProvider.COMMAND, and every command method sends
     * through this one instance.
     */
    public final Lazy writerLazy;
    public final MutableLiveData connectionLive;
    public final MutableLiveData localMusicLiveData;

    /**
     * PcmFileWriter.onStop reads this path as the PCM source for WAV conversion and also derives
     * the WAV name from it.
     */
    public String audioPath;

    /**
     * TTS speed step. synthesize sends speed*10+30, so 0 gives 30 and 5 gives 80.
     */
    public int speed;
    public final MutableLiveData uploadProgress;
    public final MutableLiveData fileListLive;
    public final MutableLiveData loopModeLive;
    public final MutableLiveData durationLiveData;

    public volatile boolean active;
    /**
     * The one player that playAudio creates. stopPlayer stops it but keeps it, and the next
     * playAudio releases it.
     */
    public MediaPlayer mediaPlayer;
    public final MutableLiveData renameResultLive;
    public final MutableLiveData megaphoneOnLive;
    /**
     * Holds the last job launched by sendFile. reset cancels it, but the reference is not cleared
     * afterwards.
     */
    public Job fileSendJob;
    /**
     * PcmFileWriter reads this before posting each batch, which creates the value on first use.
     */
    public final Lazy audioInitializerLazy;
    public final MutableLiveData aiReplyLive;
    public final MutableLiveData pinResultLive;
    public final MutableLiveData batteryLevelLive;
    public final MutableLiveData deleteResultLive;
    public final MutableLiveData playStatusLive;
    public String text;
    public int voiceIndex;
    public final MutableLiveData controlPanelLiveData;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData fileHeaderAckLive;
    public final MutableLiveData lightCodeLive;
    public final MutableLiveData aiConfigLive;
    public LKTopInfo topInfo;
    /**
     * One session is shared by all synthesize calls. Each call overwrites its audioFile, listener
     * and tts fields, so overlapping calls share and overwrite the same state.
     */
    public final TtsSession ttsSession = new TtsSession();
    public final MutableLiveData appVersionLiveData;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData statusLiveData;
    public final MutableLiveData sendProgressLive;
    public final Lazy recorderLazy;
    public final MutableLiveData deviceStateLiveData;
    public final MutableLiveData fileEndAckLive;
    public final MutableLiveData voiceLiveData;
    public final MutableLiveData recordStateLiveData;
    public final MutableLiveData modeLiveData;
    public String deviceSn;
    public final MutableLiveData languageConfigLive;
    public final MutableLiveData masterVolumeLive;
    public final MutableLiveData batteryLiveData;
    public final MutableLiveData lightOnLive;
    public String deviceAddress;
    public final MutableLiveData playStateLiveData;
    /*
     * The device's state, as the device home and DeviceEventHandler read and write it (one field per
     * slot; other names seen in callers): signalLive = signal (deviceStatus); batteryLevelLive = battery
     * (batteryLevel); masterVolumeLive = volume (masterVolume); loopModeLive = loop mode 0/1
     * (loopMode, loopModeLD, connectedLive); lightOnLive = lamp on (lightOn, lightEnabledLD);
     * lightCodeLive = lamp code 0 red-blue, 1 red, 2 blue (lightCode, lightModeLD); megaphoneOnLive =
     * megaphone playing (megaphoneOn, musicPlayStatusLD, eventLive); playStatusLive = play status byte
     * F0/F1 (playStatus, sendLive); fileListLive = device file names (fileList, recordingLive);
     * pinResultLive / renameResultLive / deleteResultLive = pin / rename / delete results (recordStatus /
     * alarmStatus / sirenStatus); aiConfigLive = AI config (aiConfig); aiReplyLive = aiReply;
     * audioOutput = player PCM (voiceData); modeLiveData = device mode (deviceMode); playModeIndexLive = mode
     * index of what plays (selectModeIndexLD); deviceSn = the device's SN (deviceId); active = link
     * up again (reconnected).
     */
    public final MutableLiveData signalLive = new MutableLiveData();
    public final MutableLiveData topInfoData = new MutableLiveData();
    public final MutableLiveData playSource = new MutableLiveData();
    public String playFileName;
    public final MutableLiveData playProgress = new MutableLiveData();
    public final MutableLiveData uploading = new MutableLiveData();
    public final MutableLiveData messageCode = new MutableLiveData();
    public final MutableLiveData workMode = new MutableLiveData();
    public final MutableLiveData playModeIndexLive = new MutableLiveData();
    public final MutableLiveData pagerTouchLockLive = new MutableLiveData();
    public final MutableLiveData sequenceLive = new MutableLiveData();


    // Resamples the input to 16 kHz mono with FFmpeg.
    public static Object resampleAudio(File input, File output, Continuation continuation) {
        // The result comes back through ResultCallback, built with safe and output, once FFmpeg
        // reports through the progress listener.
        SafeContinuation safe = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // The slots are filled out of order, but the final command reads ffmpeg -i input -ar 16000
        // -ac 1 -y output. The -y flag lets FFmpeg overwrite an existing output file.
        String[] cmd = new String[9];
        cmd[0] = "ffmpeg";
        cmd[1] = "-i";
        String absolutePath = input.getAbsolutePath();
        cmd[2] = absolutePath;
        cmd[3] = "-ar";
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        String absolutePath2 = output.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
        ResultCallback callback = new ResultCallback(safe, output);
        Ref.ObjectRef handler = new Ref.ObjectRef();
        // The handler is built on the main looper and held in a Ref, and the progress listener
        // receives that same Ref.
        handler.element = new FFmpegHandler(new Handler(Looper.getMainLooper()));
        cmd[4] = String.valueOf(16000);
        cmd[5] = "-ac";
        cmd[6] = String.valueOf(1);
        cmd[7] = "-y";
        cmd[8] = absolutePath2;
        FFmpegHandler fFmpegHandler = (FFmpegHandler) handler.element;
        if (fFmpegHandler != null) {
            fFmpegHandler.executeFFmpegCmd(cmd, new FfmpegProgressListener(handler, callback, 0));
        }
        // If the callback has not resumed yet, getOrThrow returns COROUTINE_SUSPENDED and the
        // caller suspends. If it has already resumed, the value or exception comes back at once.
        return safe.getOrThrow();
    }

    // Encodes the input as 16 kbps, 16 kHz mono MP3 with FFmpeg.
    public static Object compressToMp3(File input, File output, Continuation continuation) {
        SafeContinuation safe = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        String[] cmd = new String[13];
        cmd[0] = "ffmpeg";
        cmd[1] = "-i";
        String absolutePath = input.getAbsolutePath();
        cmd[2] = absolutePath;
        cmd[3] = "-acodec";
        cmd[4] = "libmp3lame";
        cmd[5] = "-ab";
        cmd[6] = "16k";
        cmd[7] = "-ar";
        cmd[8] = "16000";
        cmd[9] = "-ac";
        cmd[10] = "1";
        cmd[11] = "-y";
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        // The output path fills the last slot, giving ffmpeg -i input -acodec libmp3lame -ab 16k
        // -ar 16000 -ac 1 -y output.
        Intrinsics.checkNotNullExpressionValue(cmd[12] = output.getAbsolutePath(), "getAbsolutePath(...)");
        ResultCallback callback = new ResultCallback(output, safe);
        Ref.ObjectRef ref = new Ref.ObjectRef();
        FFmpegHandler fFmpegHandler = new FFmpegHandler(new Handler(Looper.getMainLooper()));
        ref.element = fFmpegHandler;
        fFmpegHandler.executeFFmpegCmd(cmd, new FfmpegProgressListener(ref, callback, 1));
        // Suspends the same way as resampleAudio until the callback resumes the continuation.
        return safe.getOrThrow();
    }

    /**
     * Defaults are speed 2 (TTS speed 50 in synthesize), empty text, deviceSn and audioPath, and
     * ready and active set to true.
     */
    public SpeechViewModel() {
        // The writer, recorder and audio initializer are Kotlin lazy values, so none of them is
        // built until it is first read.
        this.writerLazy = LazyKt.lazy(LazyProvider.COMMAND);
        this.megaphoneOnLive = new MutableLiveData();
        String str = "";
        this.text = str;
        this.connectionLive = new MutableLiveData();
        this.ready = true;
        this.deviceSn = str;
        this.languageConfigLive = new MutableLiveData();
        this.masterVolumeLive = new MutableLiveData();
        this.speed = 2;
        this.durationLiveData = new MutableLiveData();
        this.deviceAddress = "12345678901";
        this.statusLiveData = new MutableLiveData();
        this.fileListLive = new MutableLiveData();
        this.playStatusLive = new MutableLiveData();
        this.pinResultLive = new MutableLiveData();
        this.renameResultLive = new MutableLiveData();
        this.deleteResultLive = new MutableLiveData();
        this.audioPath = str;
        this.recorderLazy = LazyKt.lazy(LazyProvider.PRIMARY);
        this.audioInitializerLazy = LazyKt.lazy(LazyProvider.SECONDARY);
        this.audioOutput = new MutableLiveData();
        this.localMusicLiveData = new MutableLiveData();
        this.stateLiveData = new MutableLiveData();
        this.recordStateLiveData = new MutableLiveData();
        this.playStateLiveData = new MutableLiveData();
        this.controlPanelLiveData = new MutableLiveData();
        this.lightCodeLive = new MutableLiveData();
        this.loopModeLive = new MutableLiveData();
        this.sendProgressLive = new MutableLiveData();
        this.batteryLiveData = new MutableLiveData();
        this.controlPanel = new PlayControlPanelEntity(0, null);
        this.deviceStateLiveData = new MutableLiveData();
        this.modeLiveData = new MutableLiveData();
        this.batteryLevelLive = new MutableLiveData();
        this.fileEndAckLive = new MutableLiveData();
        // The Retrofit client for TextApi is built here with a Gson converter, after the base URL
        // passes through ServerAddress.of.
        Object create = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("http://api.example:4543/internationalTxtLib/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TextApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.textApi = (TextApi) create;
        this.aiConfigLive = new MutableLiveData();
        this.voiceLiveData = new MutableLiveData();
        this.appVersionLiveData = new MutableLiveData();
        this.uploadProgress = new MutableLiveData();
        this.lightOnLive = new MutableLiveData();
        this.fileHeaderAckLive = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        this.aiReplyLive = new MutableLiveData();
        this.active = true;
    }

    /**
     * Reading the lazy value builds the AuthSession on the first call and returns that same
     * instance afterwards.
     */
    public final AuthSession getWriter() {
        return (AuthSession) this.writerLazy.getValue();
    }

    /**
     * Sets sendProgressLive to 255. If sendFile has started an upload job, that job is passed to Job.cancel.
     */
    public final void reset() {
        this.sendProgressLive.postValue(255);
        Job job = this.fileSendJob;
        if (job != null) {
            // Job.cancel only requests cancellation, so the upload stops at its next cancellation
            // point.
            job.cancel(null);
        }
    }

    public final void playAudio(Uri uri, FragmentDispatchAction action) throws IOException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A player that is currently playing is stopped, and the old one released, before the
        // new MediaPlayer replaces the field.
        stopPlayer();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        MediaPlayer player = new MediaPlayer();
        this.mediaPlayer = player;
        // prepare runs synchronously and may throw IOException. By then mediaPlayer already holds
        // the new player, so a failure leaves an unprepared player in the field.
        player.setDataSource(MyApplication.instance, uri);
        player.prepare();
        player.start();
        // The action is used only by the completion listener, which is attached after playback has
        // started.
        player.setOnCompletionListener(new PlaybackCompletionListener(this, action, 1));
    }

    /**
     * 0, 1 and 2 map to MODE_FIRST, MODE_SECOND and MODE_THIRD; any other value sends nothing.
     */
    public final void sendMode(int mode) {
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    getWriter().send(CommandEncoder.MODE_THIRD);
                }
            } else {
                getWriter().send(CommandEncoder.MODE_SECOND);
            }
        } else {
            getWriter().send(CommandEncoder.MODE_FIRST);
        }
    }

    public final Object synthesize(String text, String outputPath, Continuation continuation) {
        // Suspends until the SynthesisCallback, which holds outputPath, resumes this continuation.
        // The start-code check below can also report an error at once through the same callback.
        SafeContinuation safe = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        Context instance = MyApplication.instance;
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        File externalFilesDir = instance.getExternalFilesDir("tts");
        // If external storage is unavailable the directory stays null, and new File(null, name)
        // below then gives a bare relative file name.
        if (externalFilesDir != null) {
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
        } else {
            externalFilesDir = null;
        }
        String voice = voiceNames[this.voiceIndex];
        int speedValue = (this.speed * 10) + 30;
        SynthesisCallback callback = new SynthesisCallback(outputPath, safe);
        TtsSession session = this.ttsSession;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(voice, "vcn");
        // Each run writes raw PCM to a new file named with the current time in milliseconds.
        session.audioFile = new File(externalFilesDir, "tts_" + System.currentTimeMillis() + ".pcm");
        session.listener = callback;
        OnlineTTS tts = new OnlineTTS(voice);
        // Raw 16-bit PCM at 16 kHz, the same rate the FFmpeg helpers produce. Pitch 50, volume 100
        // and bgs 0 are fixed.
        tts.aue("raw");
        tts.auf("audio/L16;rate=16000");
        tts.speed(speedValue);
        tts.pitch(50);
        tts.volume(100);
        tts.bgs(0);
        tts.registerCallbacks(session.callbacks);
        session.tts = tts;
        int startCode = tts.aRun(text);
        // Zero means the request started, and results then arrive through session.callbacks. Any
        // other code goes straight to onError on the listener set just above.
        if (startCode != 0) {
            SynthesisCallback callback2 = session.listener;
            if (callback2 != null) {
                callback2.onError(startCode);
            }
        }
        return safe.getOrThrow();
    }

    public final void loadLocalMusic(Context context) {
        // Runs LocalMusicLoader on the IO dispatcher in the view model scope, so the scan is
        // cancelled when the view model is cleared. Results arrive through localMusicLiveData.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LocalMusicLoader(context, this, null));
    }

    public final void sendStatusQuery() {
        getWriter().send(CommandEncoder.STATUS_QUERY);
    }

    public final void sendFileHeader(String filename, byte type, long size) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        // The frame body is -11, the type byte, a 0 byte, the size as produced by
        // NumberExtKt.toByteArray, then the UTF-8 name with no terminator or length prefix.
        // CommandEncoder.encode wraps the body before it is sent.
        CommandBuilder builder = new CommandBuilder(5);
        builder.add((byte) -11);
        builder.add(type);
        builder.add((byte) 0);
        builder.add(NumberExtKt.toByteArray(size));
        byte[] bytes = filename.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        builder.add(bytes);
        byte[] command = CommandEncoder.encode(builder.build());
        getWriter().send(command);
    }

    public final void sendVolume(int mode) {
        // Mode 0 sends -64 as the last byte, and every other mode, not just 1, sends -63.
        getWriter().send(CommandEncoder.encode((byte) 34, (byte) 0, (byte) (mode == 0 ? -64 : -63)));
    }

    /** Lamp code 0 red-blue, 1 red, 2 blue (0x63 A0 code); LIGHT_OFF turns it off. */
    public final void setLightMode(int mode) {
        // The mode is narrowed to one byte, so only its low 8 bits reach the device; for example,
        // 258 arrives as 2.
        getWriter().send(CommandEncoder.encode((byte) 0x63, (byte) 0xA0, (byte) mode));
    }

    public final void sendStop() {
        // Sends on the calling thread, whereas requestStop sends the same three bytes from the IO
        // dispatcher.
        getWriter().send(CommandEncoder.encode((byte) 32, (byte) 0, (byte) -13));
    }

    /** The firmware upgrade's progress (0-100; 255 = failed), shown by the about-device screen. */
    public final MutableLiveData<Integer> upgradeProgress = new MutableLiveData<>();

    /** Startup mute: the switch checked sends 0x55 F1, unchecked 0x55 F0. */
    public final void sendSwitchCommand(boolean checked) {
        getWriter().send(CommandEncoder.encode((byte) 0x55, checked ? (byte) 0xF1 : (byte) 0xF0));
    }

    public final void stopPlayer() {
        // Only a playing player is stopped. It is neither released nor cleared, and a stopped
        // MediaPlayer must be prepared again before it can restart.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
            }
        }
    }

    public final void requestStop() {
        // StopCommand runs in the view model scope on the IO dispatcher, so the caller does not
        // wait for the send.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StopCommand(this, null));
    }

    public final void sendTextCommand(String value) {
        AuthSession writer = getWriter();
        // The body is 3, the UTF-8 bytes of value, then two 0 bytes. value is not null-checked, so
        // a null throws at getBytes.
        CommandBuilder builder = new CommandBuilder(4);
        builder.add((byte) 3);
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        builder.add(bytes);
        builder.add((byte) 0);
        builder.add((byte) 0);
        byte[] command = CommandEncoder.encode(builder.build());
        writer.send(command);
    }

    public final void sendDeviceName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        AuthSession writer = getWriter();
        // The body is 33, 0, 0, then the UTF-8 name. No length limit is applied here, so a longer
        // name makes a longer frame.
        CommandBuilder builder = new CommandBuilder(4);
        builder.add((byte) 33);
        builder.add((byte) 0);
        builder.add((byte) 0);
        byte[] bytes = name.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        builder.add(bytes);
        byte[] command = CommandEncoder.encode(builder.build());
        writer.send(command);
    }

    // Sends the selected values in ascending order, one byte each.
    public final void sendSelection(List selectedList) {
        Intrinsics.checkNotNullParameter(selectedList, "selectedList");
        ArrayList bytesList = new ArrayList();
        Iterable iterable = selectedList;
        // Collections of size 0 or 1 are copied unchanged. Larger ones are sorted as a Comparable
        // array, and other iterables as a mutable list. So every element must be comparable with
        // the others; mixing Integer and Long throws ClassCastException.
        boolean isCollection = iterable instanceof Collection;
        int index = 0;
        List sorted;
        if (isCollection) {
            Collection collection = (Collection) iterable;
            if (collection.size() <= 1) {
                sorted = CollectionsKt.toList(iterable);
            } else {
                Object[] array = collection.toArray(new Comparable[0]);
                Comparable[] comparableArr = (Comparable[]) array;
                Intrinsics.checkNotNullParameter(comparableArr, "<this>");
                if (comparableArr.length > 1) {
                    Arrays.sort(comparableArr);
                }
                sorted = ArraysKt.asList(array);
            }
        } else {
            sorted = CollectionsKt.toMutableList(iterable);
            if (((ArrayList) sorted).size() > 1) {
                Collections.sort(sorted);
            }
        }
        for (Number number : (List<Number>) sorted) {
            // Each value keeps only its low 8 bits, so 300 becomes 44 and 255 becomes -1.
            // Duplicates stay, so [2, 2] sends 2, 2.
            bytesList.add(Byte.valueOf((byte) number.intValue()));
        }
        // For example, [5, 1, 3] gives the body 112, 3, 1, 3, 5, and an empty list sends just 112,
        // 3.
        CommandBuilder builder = new CommandBuilder(3);
        builder.add((byte) 112);
        builder.add((byte) 3);
        byte[] bytes = new byte[bytesList.size()];
        Iterator iterator = bytesList.iterator();
        while (iterator.hasNext()) {
            bytes[index] = ((Number) iterator.next()).byteValue();
            index++;
        }
        builder.add(bytes);
        byte[] command = CommandEncoder.encode(builder.build());
        getWriter().send(command);
    }

    public final void sendFile(File file, byte type) {
        // The job is kept in fileSendJob, which reset hands on. A second call replaces the reference to
        // the first job.
        this.fileSendJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> new FileUploadJob(file, type, this).run(c));
    }
}
