package app.localmusic.upload;

import app.adapter.FileAdapter;
import app.schedule.BaseFragment;
import app.setting.viewmodel.SpeechViewModel;
import com.garveria.czi.setting.fragment.AiConfigDetailFragment;
import socket.AuthSession;
import packet.PacketBuilder;
import protocol.CommandEncoder;

/**
 * Handles text confirmed in an edit dialog. Variant 0 renames the music file at index; any other
 * variant sends new content for the entry at index of an AiConfigDetailFragment.
 */
public final class NameInputHandler extends i9.i_2 implements h9.l_2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ int index;
    public final /* synthetic */ BaseFragment fragment;

    public /* synthetic */ NameInputHandler(BaseFragment baseFragment, int i, int i2) {
        super(1);
        this.variant = i2;
        this.index = i;
        this.fragment = baseFragment;
    }

    public final void onNameEntered(String str) {
        int i = this.variant;
        int i2 = this.index;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0: {
                u7.a_2.i(str, "name");
                // When the check fails the suffix is appended, so the command and the local list
                // both carry the suffixed name.
                if (!p9.i_2.x0(str, ".mp3")) {
                    str = str.concat(".mp3");
                }
                int i3 = MusicFragment.defaultIndex;
                MusicFragment musicFragment = (MusicFragment) baseFragment;
                SpeechViewModel viewModel = musicFragment.getViewModel();
                u7.a_2.i(str, "name");
                AuthSession writer = viewModel.getWriter();
                byte[] bArr = CommandEncoder.HEADER;
                PacketBuilder packetBuilder = new PacketBuilder(4);
                packetBuilder.putByte((byte) 49);
                packetBuilder.putByte((byte) 0);
                // The index is cast to a byte, which keeps only its low 8 bits, so positions above
                // 255 wrap; 256 sends the same byte as 0.
                packetBuilder.putByte((byte) i2);
                byte[] bytes = str.getBytes(p9.a_2.a);
                u7.a_2.h(bytes, "getBytes(...)");
                packetBuilder.putBytes(bytes);
                // No reply is awaited; the local list is changed right after sending, whether or
                // not the rename succeeds.
                writer.send(CommandEncoder.encode(packetBuilder.build()));
                FileAdapter fileAdapter = musicFragment.adapter;
                // The adapter is null before the list is set up; then only the command is sent and
                // nothing on screen changes.
                if (fileAdapter != null) {
                    // i2 must lie within files, or set throws IndexOutOfBoundsException after the
                    // command has already gone out.
                    fileAdapter.files.set(i2, str);
                    fileAdapter.refreshItem(i2);
                }
                return;
            }
            default: {
                String str2 = str;
                u7.a_2.i(str2, "newContent");
                int i4 = AiConfigDetailFragment.defaultValue;
                AiConfigDetailFragment aiConfigDetailFragment = (AiConfigDetailFragment) baseFragment;
                SpeechViewModel viewModel2 = aiConfigDetailFragment.getViewModel();
                byte[] bArr2 = CommandEncoder.HEADER;
                PacketBuilder packetBuilder2 = new PacketBuilder(5);
                packetBuilder2.putByte((byte) 112);
                packetBuilder2.putByte((byte) 2);
                packetBuilder2.putByte((byte) 0);
                packetBuilder2.putByte((byte) i2);
                byte[] bytes2 = str2.getBytes(p9.a_2.a);
                u7.a_2.h(bytes2, "getBytes(...)");
                packetBuilder2.putBytes(bytes2);
                viewModel2.getWriter().send(CommandEncoder.encode(packetBuilder2.build()));
                // Keeps the index and the content just sent as a pair on the fragment.
                aiConfigDetailFragment.dialogHelper = new x8.d_2(Integer.valueOf(i2), str2);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        x8.j_2 unit = x8.j_2.a;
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
