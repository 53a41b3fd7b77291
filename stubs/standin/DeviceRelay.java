package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Stand-in for the device relay (ws://...:9889/ws) and the devices behind it. The app logs in with
 * its access token (first text message, checked against AccountRoutes); a bind frame (0x03 SN 00 00)
 * then connects it to the stand-in device of that SN (a device that DeviceRoutes made). Each device
 * keeps its state across connections and answers each command frame with the frames the app's
 * handlers read (frame layout: packet.PacketUtils). No audio is played. Commands without an answer
 * here can be given one with {@link #on(int, Command)} (uploads, AI configuration, settings).
 */
public final class DeviceRelay implements StandIn.Routes {
    public static final byte START = (byte) 0xA5;

    /** A device's state: what its status frames report. */
    public static final class Device {
        public final String sn;
        public int battery = 80, volume = 50;
        public boolean lightOn;
        public int lightCode;
        public int loop = 0xC0;
        public int megaphoneSwitch = 0xF0, megaphoneModel = 0x10;
        public int startupMute = 0xF1, lossAction = 0xF0;
        public long totalCapacity = 8_000_000, remainCapacity = 6_000_000;
        public String playName = "";
        public boolean talking;
        public final List<String> files = new ArrayList<>();
        public final Map<String, byte[]> uploaded = new ConcurrentHashMap<>();
        public String aiConfigJson = "{\"current_model\":[],\"model_tts\":[]}";
        /** Frames received, in order (for tests). */
        public final List<byte[]> received = new ArrayList<>();
        /** Stopped: takes no frames and sends none. */
        public volatile boolean stopped;
        Connection bound;

        Device(String sn) {
            this.sn = sn;
        }

        /** The signal reported in the 0x02 status: DeviceRoutes' value. */
        public int signal() {
            DeviceRoutes.Device d = DeviceRoutes.device(sn);
            return d == null ? 0 : d.signal;
        }

        /** The 116-byte status block (LKTopInfo). */
        public byte[] status() {
            byte[] b = new byte[116];
            put(b, 0, sn, 12);
            put(b, 12, "V1.0.8", 12);
            put(b, 24, "H1.0", 4);
            b[28] = (byte) (lightOn ? 0xA0 : 0xA1);
            b[29] = (byte) lightCode;
            b[30] = (byte) volume;
            b[31] = (byte) megaphoneSwitch;
            b[32] = (byte) megaphoneModel;
            b[33] = (byte) loop;
            b[34] = (byte) startupMute;
            b[35] = (byte) lossAction;
            for (int i = 0; i < 8; i++) {
                b[36 + i] = (byte) (totalCapacity >> (56 - 8 * i));
                b[44 + i] = (byte) (remainCapacity >> (56 - 8 * i));
            }
            put(b, 52, playName, 64);
            return b;
        }

        private static void put(byte[] b, int at, String s, int max) {
            byte[] v = s.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(v, 0, b, at, Math.min(v.length, max));
        }
    }

    /** Answers one command: device, the frame's payload (after the command byte), the link. */
    public interface Command {
        void answer(Device device, byte[] payload, Connection link);
    }

    private static final Map<String, Device> devices = new ConcurrentHashMap<>();
    private static final Map<Integer, Command> commands = new ConcurrentHashMap<>();

    /** Every HEARTBEAT_SECONDS each bound device reports signal and battery (0x02), as long as it runs. */
    public static final int HEARTBEAT_SECONDS = 10;
    private static final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "device-relay-heartbeat");
        t.setDaemon(true);
        return t;
    });

    static {
        reset();
        clock.scheduleAtFixedRate(() -> {
            for (Device d : devices.values()) {
                Connection link = d.bound;
                if (link != null && !d.stopped) link.send(frame(0x02, (byte) d.signal(), (byte) d.battery));
            }
        }, HEARTBEAT_SECONDS, HEARTBEAT_SECONDS, TimeUnit.SECONDS);
    }

    /** The stand-in device of this SN (made on first use). */
    public static Device device(String sn) {
        return devices.computeIfAbsent(sn, Device::new);
    }

    /** Sets the answer to a command byte. */
    public static void on(int command, Command answer) {
        commands.put(command & 0xFF, answer);
    }

    /** Forgets the devices' state and restores the built-in answers. */
    public static void reset() {
        devices.clear();
        commands.clear();
        on(0x04, DeviceRelay::leave);
        on(0x05, DeviceRelay::status);
        on(0x20, DeviceRelay::stopPlaying);
        on(0x21, DeviceRelay::play);
        on(0x22, DeviceRelay::loop);
        on(0x29, DeviceRelay::talk);
        on(0x53, DeviceRelay::volume);
        on(0x63, DeviceRelay::light);
        uploads();
        settings();
    }

    /** A frame: start byte, big-endian total length, command, payload, trailer 0D 0A. */
    public static byte[] frame(int command, byte... payload) {
        int length = payload.length + 6;
        byte[] f = new byte[length];
        f[0] = START;
        f[1] = (byte) (length >> 8);
        f[2] = (byte) length;
        f[3] = (byte) command;
        System.arraycopy(payload, 0, f, 4, payload.length);
        f[length - 2] = 0x0D;
        f[length - 1] = 0x0A;
        return f;
    }

    private static byte[] join(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    // ---- the built-in answers ----

    static void leave(Device d, byte[] p, Connection link) {
        d.megaphoneSwitch = 0xF0;
        d.lightOn = false;
        d.talking = false;
        d.bound = null;
        link.device = null;
    }

    /** Status query: the status block, then signal and battery, then the file list. */
    static void status(Device d, byte[] p, Connection link) {
        link.send(frame(0x05, d.status()));
        link.send(frame(0x02, (byte) d.signal(), (byte) d.battery));
        link.send(frame(0x30, join(new byte[]{0, 0}, String.join("\n", d.files).getBytes(StandardCharsets.UTF_8))));
    }

    /**
     * The audio side (H8): file upload F5 (header: type 00 size(8, BE) name; the device answers F5 00
     * with 0 go / 1 too many files / 2 no space, then takes size bytes as data; trailer: type 01 total(8)
     * MD5(16), answered F5 01 with 0 when size and MD5 match; type 02 gives up), type 1 stores the
     * file in the list, type 3 plays it at once; and the file list's 34 00 idx (to the top), 31 00 idx
     * name (rename), 32 00 idx (delete), each answered cmd 00 status.
     */
    public static final int MAX_FILES = 50;

    static void uploads() {
        on(0xF5, DeviceRelay::upload);
        on(0x34, (d, p, link) -> fileOp(d, link, 0x34, p, (files, i) -> files.add(0, files.remove(i))));
        on(0x31, (d, p, link) -> fileOp(d, link, 0x31, p, (files, i) -> files.set(i, new String(p, 2, p.length - 2, StandardCharsets.UTF_8))));
        on(0x32, (d, p, link) -> fileOp(d, link, 0x32, p, (files, i) -> files.remove((int) i)));
    }

    interface FileOp {
        void apply(List<String> files, int index);
    }

    static void fileOp(Device d, Connection link, int command, byte[] p, FileOp op) {
        int i = p.length > 1 ? p[1] & 0xFF : -1;
        boolean ok;
        synchronized (d) {
            ok = i >= 0 && i < d.files.size();
            if (ok) op.apply(d.files, i);
        }
        link.send(frame(command, (byte) 0, (byte) (ok ? 0 : 1)));
    }

    static void upload(Device d, byte[] p, Connection link) {
        int type = p[0], step = p[1];
        if (step == 0) {
            long size = 0;
            for (int i = 0; i < 8; i++) size = (size << 8) | (p[2 + i] & 0xFF);
            String name = new String(p, 10, p.length - 10, StandardCharsets.UTF_8);
            int answer = type == 1 && d.files.size() >= MAX_FILES ? 1 : size > d.remainCapacity ? 2 : 0;
            final long expected = size;
            if (answer == 0) {
                java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
                link.rawSink = (dev, chunk, l) -> data.write(chunk, 0, chunk.length);
                link.rawLeft = size;
                on(0xF5, (dev, q, l) -> {
                    if (q[1] == 0) { upload(dev, q, l); return; }
                    l.rawSink = null;
                    on(0xF5, DeviceRelay::upload);
                    if (q[1] != 1) return;
                    byte[] bytes = data.toByteArray();
                    long total = 0;
                    for (int i = 0; i < 8; i++) total = (total << 8) | (q[2 + i] & 0xFF);
                    boolean ok = total == bytes.length && total == expected
                            && java.util.Arrays.equals(java.util.Arrays.copyOfRange(q, 10, 26), md5(bytes));
                    if (ok) {
                        dev.uploaded.put(name, bytes);
                        synchronized (dev) {
                            if (type == 1 && !dev.files.contains(name)) {
                                dev.files.add(name);
                                dev.remainCapacity -= bytes.length;
                            }
                            if (type == 3) {
                                dev.playName = name;
                                dev.megaphoneSwitch = 0xF1;
                            }
                        }
                    }
                    l.send(frame(0xF5, (byte) 1, (byte) (ok ? 0 : 1)));
                });
            }
            link.send(frame(0xF5, (byte) 0, (byte) answer));
        }
    }

    static byte[] md5(byte[] bytes) {
        try {
            return java.security.MessageDigest.getInstance("MD5").digest(bytes);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void stopPlaying(Device d, byte[] p, Connection link) {
        d.megaphoneSwitch = 0xF0;
        link.send(frame(0x20, (byte) 0, (byte) 0xF0));
    }

    static void play(Device d, byte[] p, Connection link) {
        d.playName = new String(p, 2, p.length - 2, StandardCharsets.UTF_8);
        d.megaphoneSwitch = 0xF1;
        link.send(frame(0x21, (byte) 0, (byte) 0xF1));
    }

    static void loop(Device d, byte[] p, Connection link) {
        d.loop = p[1] & 0xFF;
        link.send(frame(0x22, (byte) 0, (byte) 0, (byte) d.loop));
    }

    static void talk(Device d, byte[] p, Connection link) {
        d.talking = p[0] == (byte) 0xF2;
        link.send(frame(0x29, p[0], (byte) 0));
    }

    static void volume(Device d, byte[] p, Connection link) {
        d.volume = p[1] & 0xFF;
        link.send(frame(0x53, (byte) 0, (byte) 0, (byte) d.volume));
    }

    static void light(Device d, byte[] p, Connection link) {
        if (p[0] == (byte) 0xA0) {
            d.lightOn = true;
            d.lightCode = p[1];
            link.send(frame(0x63, (byte) 0xA0, (byte) d.lightCode, (byte) 0));
        } else {
            d.lightOn = false;
            link.send(frame(0x63, (byte) 0xA1));
        }
    }

    // ---- the relay ----

    @Override
    public MockResponse handle(RecordedRequest request) {
        if (!"/ws".equals(request.getRequestUrl().encodedPath())) return null;
        return new MockResponse().withWebSocketUpgrade(new Connection());
    }

    /**
     * The settings' side (H9): 55 F1/F0 start-up mute off/on and 54 F1/F0 loss action are kept (no
     * answer); 30 01 reads the AI configuration, answered 30 01 00 + aiConfigJson; 70 02 00 idx text
     * sets a scene's prompt and 70 03 idx.. the selected scenes, each answered 70 sub 00 (0 = done).
     */
    static void settings() {
        on(0x55, (d, p, link) -> d.startupMute = p[0] & 0xFF);
        on(0x54, (d, p, link) -> d.lossAction = p[0] & 0xFF);
        on(0x30, (d, p, link) -> {
            if (p.length > 0 && p[0] == 1) link.send(frame(0x30, join(new byte[]{1, 0}, d.aiConfigJson.getBytes(StandardCharsets.UTF_8))));
        });
        on(0x70, (d, p, link) -> {
            com.google.gson.JsonObject config = com.google.gson.JsonParser.parseString(d.aiConfigJson).getAsJsonObject();
            com.google.gson.JsonArray scenes = config.getAsJsonArray("model_tts");
            boolean done = p.length > 3 && p[0] == 2 && (p[2] & 0xFF) < scenes.size() || p.length > 1 && p[0] == 3;
            if (done && p[0] == 2) {
                int i = p[2] & 0xFF;
                scenes.get(i).getAsJsonObject().addProperty("content", new String(p, 3, p.length - 3, StandardCharsets.UTF_8));
            } else if (done) {
                com.google.gson.JsonArray selected = new com.google.gson.JsonArray();
                for (int i = 1; i < p.length; i++) selected.add(p[i] & 0xFF);
                config.add("current_model", selected);
            }
            if (done) d.aiConfigJson = config.toString();
            if (p.length > 0) link.send(frame(0x70, p[0], (byte) (done ? 0 : 1)));
        });
    }

    /** One app's link through the relay. */
    public static final class Connection extends WebSocketListener {
        WebSocket socket;
        String user;
        Device device;
        /** Raw (unframed) messages go here while set, e.g. an upload's chunks. */
        public Command rawSink;
        /** Bytes an open upload still awaits: till then every message is data, even one led by A5. */
        long rawLeft;

        /** Bytes as one message, framed or not (a relay may cut or join frames). */
        public void sendRaw(byte[] bytes) {
            socket.send(ByteString.of(bytes));
        }

        public void send(byte[] frame) {
            Device d = device;
            if (d != null && d.stopped) return;
            socket.send(ByteString.of(frame));
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            user = AccountRoutes.userOf(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            if (user == null) return;
            byte[] data = bytes.toByteArray();
            Device d = device;
            if (rawSink != null && d != null && (rawLeft > 0 || data.length < 6 || data[0] != START)) {
                rawLeft -= data.length;
                rawSink.answer(d, data, this);
                return;
            }
            if (data.length < 6 || data[0] != START) return;
            int command = data[3] & 0xFF;
            byte[] payload = new byte[data.length - 6];
            System.arraycopy(data, 4, payload, 0, payload.length);
            if (command == 0x03) {
                bind(payload);
                return;
            }
            if (d == null || d.stopped) return;
            synchronized (d) {
                d.received.add(data);
            }
            Command answer = commands.get(command);
            if (answer != null) answer.answer(d, payload, this);
        }

        /** 0x03 SN 00 00: 0 bound, 1 no such device or offline, 3 busy (another app holds it). */
        private void bind(byte[] payload) {
            String sn = new String(payload, 0, Math.max(0, payload.length - 2), StandardCharsets.UTF_8);
            DeviceRoutes.Device made = DeviceRoutes.device(sn);
            Device d = device(sn);
            int code;
            if (made == null || made.status == 1 || d.stopped) {
                code = 1;
            } else if (made.status == 2 || (d.bound != null && d.bound != this)) {
                code = 3;
            } else {
                code = 0;
                d.bound = this;
                device = d;
            }
            socket.send(ByteString.of(frame(0x03, (byte) code)));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Device d = device;
            if (d != null && d.bound == this) d.bound = null;
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onClosed(webSocket, 0, "");
        }
    }
}
