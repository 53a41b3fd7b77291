package standin;

import static standin.StandIn.answer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the settings' servers: the text library (internationalTxtLib/: titles and their
 * texts; a placeholder cover for each title), the feedback server (multipart image upload, then the
 * report), the firmware releases on the update server (firmware/all, firmware/latest, version/list)
 * and the device server's firmware upgrade request. State in memory: the library, the uploaded
 * images and received reports, the firmware releases, the upgrade requests. (The app's version/latest and user/unregister are
 * AccountRoutes'.)
 */
public final class SettingRoutes implements StandIn.Routes {
    /** An uploaded feedback image: the multipart field name and file name, and its bytes. */
    public static final class Upload {
        public final String field, fileName;
        public final byte[] data;

        Upload(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.data = data;
        }
    }

    private static final Map<String, List<String>> library = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final List<Upload> uploads = Collections.synchronizedList(new ArrayList<>());
    private static final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    private static final List<Map<String, Object>> firmware = Collections.synchronizedList(new ArrayList<>());
    private static final List<JsonObject> upgrades = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();

    /** Adds a text under a title of the library (the title is created on first use). */
    public static void addText(String title, String text) {
        library.computeIfAbsent(title, t -> Collections.synchronizedList(new ArrayList<>())).add(text);
    }

    /** Publishes a firmware release for the model MOZART. */
    public static void publishFirmware(String version, String firmwareUrl, String updateInfo) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("firmwareUrl", firmwareUrl);
        f.put("version", version);
        f.put("versionName", "v" + version);
        f.put("model", "MOZART");
        f.put("updateInfo", updateInfo);
        firmware.add(f);
    }

    public static List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    public static List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public static List<JsonObject> upgrades() {
        return new ArrayList<>(upgrades);
    }

    public static void reset() {
        library.clear();
        uploads.clear();
        reports.clear();
        firmware.clear();
        upgrades.clear();
    }

    @Override
    public MockResponse handle(RecordedRequest request) throws java.io.IOException {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        switch (path) {
            case "/internationalTxtLib/title": {
                List<Map<String, Object>> titles = new ArrayList<>();
                int id = 0;
                for (String title : new ArrayList<>(library.keySet())) {
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("id", ++id);
                    t.put("title", title);
                    t.put("cover_url", url.resolve("/cover/" + id + ".png").toString());
                    titles.add(t);
                }
                return list(1, "ok", titles);
            }
            case "/internationalTxtLib/content": {
                List<String> texts = library.get(url.queryParameter("id"));
                if (texts == null) return list(0, "no such title", null);
                List<Map<String, Object>> contents = new ArrayList<>();
                for (String text : new ArrayList<>(texts)) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("content", text);
                    c.put("submitter", "");
                    contents.add(c);
                }
                return list(1, "ok", contents);
            }
            case "/file/upload": {
                Upload upload = multipartFile(request);
                if (upload == null) return answer(400, "no file", null);
                uploads.add(upload);
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("fieldName", upload.field);
                file.put("originalName", upload.fileName);
                file.put("absPath", "/feedback/" + uploads.size() + "_" + upload.fileName);
                List<Object> data = new ArrayList<>();
                data.add(file);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("msg", "ok");
                r.put("code", 200);
                r.put("data", data);
                return StandIn.json(gson.toJson(r));
            }
            case "/report": {
                JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                JsonObject vo = body.has("reportVO") && body.get("reportVO").isJsonObject() ? body.getAsJsonObject("reportVO") : null;
                if (vo == null || !vo.has("content") || vo.get("content").getAsString().isEmpty()) return answer(400, "empty report", null);
                reports.add(body);
                return answer(200, "ok", null);
            }
            case "/firmware/all": {
                Map<String, Object> all = new LinkedHashMap<>();
                List<Map<String, Object>> releases = ofModel(url.queryParameter("model"));
                all.put("count", releases.size());
                all.put("list", releases);
                return answer(1, "ok", all);
            }
            case "/firmware/latest": {
                Map<String, Object> latest = null;
                for (Map<String, Object> f : ofModel(url.queryParameter("model"))) {
                    if (latest == null || newer((String) f.get("version"), (String) latest.get("version"))) latest = f;
                }
                return latest == null ? answer(0, "no firmware", null) : answer(1, "ok", latest);
            }
            case "/version/list":
                return answer(1, "ok", new ArrayList<>());
            case "/device/firmware/update": {
                if (AccountRoutes.userOf(request.getHeader("Authorization")) == null) return answer(AccountRoutes.BAD_TOKEN, "登录已过期", null);
                JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                for (String key : new String[]{"newUrl", "oldUrl", "sn"}) {
                    if (!body.has(key) || body.get(key).getAsString().isEmpty()) return answer(400, "missing " + key, null);
                }
                upgrades.add(body);
                return answer(0, "ok", null);
            }
            default:
                return path.matches("/cover/\\d+\\.png") ? cover(Integer.parseInt(path.replaceAll("\\D", ""))) : null;
        }
    }

    /** A title's placeholder cover: a small PNG of one colour, its hue set by the title's id. */
    private static MockResponse cover(int id) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB(id * 0.618f, 0.6f, 0.85f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) image.setRGB(x, y, rgb);
        okio.Buffer png = new okio.Buffer();
        javax.imageio.ImageIO.write(image, "png", png.outputStream());
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(png);
    }

    private static List<Map<String, Object>> ofModel(String model) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : new ArrayList<>(firmware)) {
            if (f.get("model").equals(model)) out.add(f);
        }
        return out;
    }

    /** Dotted versions compared part by part as numbers. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    /** The first file part of a multipart/form-data body. */
    private static Upload multipartFile(RecordedRequest request) {
        String type = String.valueOf(request.getHeader("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) return null;
        byte[] body = request.getBody().readByteArray();
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + boundary, headEnd);
            if (headEnd < 0 || next < 0) return null;
            String head = text.substring(start, headEnd);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"; filename=\"([^\"]*)\"").matcher(head);
            if (m.find()) {
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
                return new Upload(m.group(1), m.group(2), data);
            }
            start = text.indexOf(boundary, next + 2);
        }
        return null;
    }

    private MockResponse list(int code, String msg, List<?> items) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        if (items != null) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", items.size());
            data.put("list", items);
            r.put("data", data);
        }
        return StandIn.json(gson.toJson(r));
    }
}
