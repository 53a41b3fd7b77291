package standin;

import static standin.StandIn.answer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the device server (port 8099: add, list, delete devices; device password reset by
 * SMS), the SIM status service and the APK download host. State in memory: the devices that exist
 * (made), each user's list by token, the SMS codes sent, the APK files.
 */
public final class DeviceRoutes implements StandIn.Routes {
    /** A device that exists: status 0 online, 1 offline, 2 busy; SIM dates in seconds; SIM state. */
    public static final class Device {
        public final String sn;
        public int status, signal, simStatus = 1;
        public Integer effectTime, failureTime;
        public String password = "123456";

        Device(String sn, int status, int signal) {
            this.sn = sn;
            this.status = status;
            this.signal = signal;
        }
    }

    private static final Map<String, Device> made = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> lists = new ConcurrentHashMap<>();
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static int nextCode = 246810;
    private final Gson gson = new Gson();

    /** Makes a device exist, so that it can be added by its SN. */
    public static Device make(String sn, int status, int signal) {
        Device d = new Device(sn, status, signal);
        made.put(sn, d);
        return d;
    }

    public static Device device(String sn) {
        return made.get(sn);
    }

    /** The SNs in the list of the user with this token. */
    public static List<String> listOf(String token) {
        return lists.computeIfAbsent(token, k -> new ArrayList<>());
    }

    /** The last SMS code sent for this device's password reset. */
    public static String smsCode(String sn) {
        return smsCodes.get(sn);
    }

    public static void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    public static void reset() {
        made.clear();
        lists.clear();
        smsCodes.clear();
        files.clear();
    }

    @Override
    public MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String token = String.valueOf(request.getHeader("Authorization"));
        switch (path) {
            case "/device/add": {
                JsonObject body = body(request).getAsJsonObject();
                String sn = body.get("sn").getAsString();
                if (!made.containsKey(sn)) return answer(400, "SN码错误", null);
                List<String> list = listOf(token);
                synchronized (list) {
                    if (list.contains(sn)) return answer(10003, "SN码已存在", null);
                    list.add(sn);
                }
                return answer(0, "ok", null);
            }
            case "/device/list": {
                JsonArray out = new JsonArray();
                List<String> list = listOf(token);
                synchronized (list) {
                    for (String sn : list) {
                        Device d = made.get(sn);
                        JsonObject o = new JsonObject();
                        o.addProperty("signal", d.signal);
                        o.addProperty("sn", d.sn);
                        o.addProperty("status", d.status);
                        o.addProperty("symbol", "MP120");
                        o.addProperty("usedTime", 0);
                        out.add(o);
                    }
                }
                return answer(0, "ok", out);
            }
            case "/device/delete": {
                String sn = request.getRequestUrl().queryParameter("sn");
                List<String> list = listOf(token);
                boolean removed;
                synchronized (list) {
                    removed = list.remove(sn);
                }
                return removed ? answer(0, "ok", null) : answer(400, "SN码错误", null);
            }
            case "/device/pwd/token":
                return answer(0, "ok", gson.toJsonTree("reset-" + request.getRequestUrl().queryParameter("userName")));
            case "/device/pwd/code": {
                JsonObject body = body(request).getAsJsonObject();
                String sn = body.get("sn").getAsString();
                if (!made.containsKey(sn)) return answer(400, "SN码错误", null);
                String code;
                synchronized (DeviceRoutes.class) {
                    code = String.valueOf(nextCode++);
                }
                smsCodes.put(sn, code);
                return answer(0, "ok", null);
            }
            case "/device/pwd/reset": {
                JsonObject body = body(request).getAsJsonObject();
                String sn = body.get("sn").getAsString();
                Device d = made.get(sn);
                boolean ok = d != null && body.get("code").getAsString().equals(smsCodes.get(sn));
                if (ok) {
                    d.password = body.get("password").getAsString();
                    smsCodes.remove(sn);
                }
                return answer(0, "ok", gson.toJsonTree(ok));
            }
            case "/device/sim":
                return answer(0, "ok", null);
            case "/sim/status": {
                JsonArray out = new JsonArray();
                for (JsonElement e : body(request).getAsJsonArray()) {
                    Device d = made.get(e.getAsString());
                    if (d == null) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("sn", d.sn);
                    o.addProperty("effectTime", d.effectTime);
                    o.addProperty("failureTime", d.failureTime);
                    o.addProperty("status", d.simStatus);
                    out.add(o);
                }
                return answer(200, "ok", out);
            }
            case "/file/download": {
                byte[] data = files.get(request.getRequestUrl().queryParameter("fileName"));
                if (data == null) return new MockResponse().setResponseCode(404);
                return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(data));
            }
            default:
                return null;
        }
    }

    private static JsonElement body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8());
    }
}
