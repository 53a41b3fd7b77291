package standin;

import static standin.StandIn.answer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the account server (account.example:18989: SMS codes, register, login by code or
 * password, token refresh, password reset, logout, unregister, the nickname) and the app's update check
 * (VersionApi's version/latest). State in memory: the users and their passwords, the codes it
 * "sent" per mobile and scene (readable by tests), the tokens issued, the latest app release.
 */
public final class AccountRoutes implements StandIn.Routes {
    /** Scenes of a sent code: SendCodeEntity's 0 register, 1 login, 5 unregister; 9 password reset. */
    public static final int SCENE_RESET = 9;
    public static final int NO_USER = 1004001000, WRONG_CODE = 1004003000, WRONG_PASSWORD = 1004001001,
            USER_EXISTS = 1004001002, BAD_TOKEN = 401;

    private static final Map<String, String> passwords = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Access token and refresh token, each to its user's mobile. */
    private static final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Each user's nickname (the mobile until changed). */
    private static final Map<String, String> nicknames = new ConcurrentHashMap<>();
    private static int nextCode = 1357;
    /** The latest app release the update server offers (the app's own version 8 to begin with). */
    private static Map<String, Object> release = newRelease(8, "1.0.8", false, "", "");
    private final Gson gson = new Gson();

    public static void addUser(String mobile, String password) {
        passwords.put(mobile, password);
    }

    public static String password(String mobile) {
        return passwords.get(mobile);
    }

    public static String nickname(String mobile) {
        return nicknames.get(mobile);
    }

    public static boolean hasUser(String mobile) {
        return passwords.containsKey(mobile);
    }

    /** The last code "sent" to this mobile for this scene, or null. */
    public static String lastCode(String mobile, int scene) {
        return codes.get(mobile + "/" + scene);
    }

    /** The user of an access token ("Bearer ..." or bare), or null when it is not a live token. */
    public static String userOf(String auth) {
        if (auth == null) return null;
        return accessTokens.get(auth.startsWith("Bearer ") ? auth.substring(7) : auth);
    }

    /** Issues a refresh token for a user, as a login would (for a saved-token start). */
    public static String issueRefreshToken(String mobile) {
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, mobile);
        return refresh;
    }

    /** Issues an access token for a user, as a login would. */
    public static String issueAccessToken(String mobile) {
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, mobile);
        return access;
    }

    public static void publishRelease(int version, String versionName, boolean force, String updateInfo, String apkUrl) {
        release = newRelease(version, versionName, force, updateInfo, apkUrl);
    }

    public static void reset() {
        passwords.clear();
        codes.clear();
        accessTokens.clear();
        refreshTokens.clear();
        nicknames.clear();
        release = newRelease(8, "1.0.8", false, "", "");
    }

    private static Map<String, Object> newRelease(int version, String versionName, boolean force, String updateInfo, String apkUrl) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("version", version);
        r.put("versionName", versionName);
        r.put("force", force);
        r.put("updateInfo", updateInfo);
        r.put("apkUrl", apkUrl);
        return r;
    }

    @Override
    public MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.equals("/version/latest")) return answer(1, "ok", release);
        if (!path.startsWith("/user/")) return null;
        JsonObject body = "POST".equals(request.getMethod()) && request.getBodySize() > 0
                ? JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject() : new JsonObject();
        String auth = request.getHeader("Authorization");
        switch (path) {
            case "/user/send-code": {
                String mobile = str(body, "mobile");
                return sendCode(mobile, body.has("scene") ? body.get("scene").getAsInt() : 0);
            }
            case "/user/send-reset-code": {
                String mobile = str(body, "username");
                if (!hasUser(mobile)) return answer(NO_USER, "用户不存在", null);
                return sendCode(mobile, SCENE_RESET);
            }
            case "/user/register": {
                String mobile = str(body, "mobile");
                if (hasUser(mobile)) return answer(USER_EXISTS, "该手机号已注册", null);
                if (!useCode(mobile, 0, str(body, "code"))) return answer(WRONG_CODE, "验证码错误", null);
                passwords.put(mobile, str(body, "password"));
                return answer(0, "ok", true);
            }
            case "/user/login-by-code": {
                String mobile = str(body, "mobile");
                if (!hasUser(mobile)) return answer(NO_USER, "用户不存在", null);
                if (!useCode(mobile, 1, str(body, "code"))) return answer(WRONG_CODE, "验证码错误", null);
                return tokens(mobile);
            }
            case "/user/login-by-password": {
                String mobile = str(body, "mobile");
                if (!hasUser(mobile)) return answer(NO_USER, "用户不存在", null);
                if (!passwords.get(mobile).equals(str(body, "password"))) return answer(WRONG_PASSWORD, "密码不正确", null);
                return tokens(mobile);
            }
            case "/user/refresh-token": {
                String mobile = refreshTokens.remove(String.valueOf(url.queryParameter("refreshToken")));
                if (mobile == null || !hasUser(mobile)) return answer(BAD_TOKEN, "登录已过期", null);
                return tokens(mobile);
            }
            case "/user/reset-password": {
                String mobile = str(body, "username");
                if (!hasUser(mobile)) return answer(NO_USER, "用户不存在", null);
                if (!useCode(mobile, SCENE_RESET, str(body, "code"))) return answer(WRONG_CODE, "验证码错误", null);
                passwords.put(mobile, str(body, "password"));
                return answer(0, "ok", true);
            }
            default:
                break;
        }
        String mobile = userOf(auth);
        if (mobile == null) return answer(BAD_TOKEN, "登录已过期", null);
        switch (path) {
            case "/user/logout":
                accessTokens.remove(auth.substring(auth.startsWith("Bearer ") ? 7 : 0));
                return answer(0, "ok", null);
            case "/user/unregister":
                if (!useCode(mobile, 5, String.valueOf(url.queryParameter("code")))) return answer(WRONG_CODE, "验证码错误", null);
                passwords.remove(mobile);
                accessTokens.values().removeIf(mobile::equals);
                refreshTokens.values().removeIf(mobile::equals);
                return answer(0, "ok", true);
            // the account centre's two requests (AccountApi's names): its nickname loaded, and changed
            case "/user/password-token":
                return answer(0, "ok", nicknames.getOrDefault(mobile, mobile));
            case "/user/validate-password":
                nicknames.put(mobile, String.valueOf(url.queryParameter("password")));
                return answer(0, "ok", true);
            default:
                return answer(404, "no such path", null);
        }
    }

    private MockResponse sendCode(String mobile, int scene) {
        if (mobile == null || !mobile.matches("\\d{11}")) return answer(400, "手机号格式不正确", null);
        String code;
        synchronized (AccountRoutes.class) {
            code = String.valueOf(nextCode);
            nextCode = nextCode % 9000 + 1001;
        }
        codes.put(mobile + "/" + scene, code);
        return answer(0, "ok", null);
    }

    /** A code is good once: the one last sent to this mobile for this scene. */
    private static boolean useCode(String mobile, int scene, String code) {
        return code != null && codes.remove(mobile + "/" + scene, code);
    }

    private MockResponse tokens(String mobile) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("accessToken", issueAccessToken(mobile));
        info.put("expiresTime", System.currentTimeMillis() + 3_600_000L);
        info.put("refreshToken", issueRefreshToken(mobile));
        info.put("userId", mobile);
        return answer(0, "ok", info);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
