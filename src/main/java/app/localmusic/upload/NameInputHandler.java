/*
 * Takes text typed into an edit dialog and sends it to the device as an encoded command through
 * the view model's AuthSession writer. Variant 0 renames the file at index for MusicFragment: it
 * forces a .mp3 suffix, sends the packet and rewrites the adapter row. Any other variant sends the
 * text for entry index on behalf of AiConfigDetailFragment and records it in that fragment's
 * pendingEdit. invoke adapts the Function1 call to onNameEntered and returns Unit.
 */
package app.localmusic.upload;

import app.adapter.FileAdapter;
import app.schedule.BaseFragment;
import app.setting.viewmodel.SpeechViewModel;
import com.garveria.czi.setting.fragment.AiConfigDetailFragment;
import socket.AuthSession;
import app.command.CommandEncoder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.ByteSpreadBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class NameInputHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ int variant;
    /**
     * Position of the edited item. It is written into the packet as a single byte, and variant 0
     * also uses it as the adapter list index.
     */
    public final /* synthetic */ int index;
    public final /* synthetic */ BaseFragment fragment;

    public /* synthetic */ NameInputHandler(BaseFragment fragment, int index, int variant) {
        super(1);
        this.variant = variant;
        this.index = index;
        this.fragment = fragment;
    }

    public final void onNameEntered(String name) {
        int variant = this.variant;
        int index = this.index;
        BaseFragment fragment = this.fragment;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(name, "name");
                // The check is case-sensitive (ignoreCase false). For example, "song" becomes
                // "song.mp3", "song.mp3" is kept, and "song.MP3" becomes "song.MP3.mp3".
                if (!StringsKt.endsWith(name, ".mp3", false)) {
                    name = name.concat(".mp3");
                }
                MusicFragment musicFragment = (MusicFragment) fragment;
                SpeechViewModel viewModel = musicFragment.getViewModel();
                Intrinsics.checkNotNullParameter(name, "name");
                AuthSession writer = viewModel.getWriter();
                // The packet is two fixed header bytes, the index as one byte, then the UTF-8
                // name. The 4 counts the pieces added: three single bytes and one spread array.
                // Casting index to byte keeps only its low eight bits, so index 300 is sent as 44.
                ByteSpreadBuilder packetBuilder = new ByteSpreadBuilder(4);
                packetBuilder.add((byte) 49);
                packetBuilder.add((byte) 0);
                packetBuilder.add((byte) index);
                byte[] bytes = name.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                packetBuilder.addSpread(bytes);
                // The command goes out first, and the adapter row is changed right after without
                // waiting for any reply.
                writer.send(CommandEncoder.encode(packetBuilder.toArray()));
                FileAdapter fileAdapter = musicFragment.adapter;
                if (fileAdapter != null) {
                    // index must lie within files, or set throws IndexOutOfBoundsException after the
                    // command has already gone out.
                    fileAdapter.files.set(index, name);
                    fileAdapter.notifyItemChanged(index);
                }
                return;
            }
            default: {
                String newContent = name;
                Intrinsics.checkNotNullParameter(newContent, "newContent");
                AiConfigDetailFragment aiConfigDetailFragment = (AiConfigDetailFragment) fragment;
                SpeechViewModel viewModel2 = aiConfigDetailFragment.getViewModel();
                // Same scheme with three fixed bytes before the index byte, so 5 pieces: four
                // single bytes and the spread text.
                ByteSpreadBuilder packetBuilder2 = new ByteSpreadBuilder(5);
                packetBuilder2.add((byte) 112);
                packetBuilder2.add((byte) 2);
                packetBuilder2.add((byte) 0);
                packetBuilder2.add((byte) index);
                byte[] bytes2 = newContent.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                packetBuilder2.addSpread(bytes2);
                viewModel2.getWriter().send(CommandEncoder.encode(packetBuilder2.toArray()));
                // Only the (index, text) pair is stored on the fragment; no view is changed here.
                aiConfigDetailFragment.pendingEdit = new Pair(Integer.valueOf(index), newContent);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                onNameEntered((String) obj);
                return unit;
            default:
                onNameEntered((String) obj);
                return unit;
        }
    }
}
