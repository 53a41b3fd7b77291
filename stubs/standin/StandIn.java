/*
 * Routes are asked in registration order and the first non-null answer is sent, with 404 when none
 * answers and 500 carrying the exception text when one throws. Later start() calls reuse the
 * running server but set the property again.
 */
package standin;

import app.network.ServerAddress;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's servers (accounts, devices, SIM service, updates, files, text library,
 * feedback and the device relay), run in-process on localhost. Each area's routes answer from
 * the state they keep in memory; start() points the app at it through ServerAddress's property.
 */
public final class StandIn {
    private static final Gson GSON = new Gson();

    /** One area's requests: answers the request, or returns null when it is not one of its paths. */
    public interface Routes {
        MockResponse handle(RecordedRequest request) throws Exception;
    }

    private static final List<Routes> routes = new CopyOnWriteArrayList<>();
    private static MockWebServer server;

    private StandIn() {}

    public static void register(Routes r) {
        routes.add(r);
    }

    /** Starts the server once and sets the app's server setting to it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            register(new DeviceRoutes());
            register(new AccountRoutes());
            register(new SettingRoutes());
            register(new DeviceRelay());
            register(new SharedRoutes());
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    try {
                        for (Routes r : routes) {
                            MockResponse response = r.handle(request);
                            if (response != null) return response;
                        }
                        return new MockResponse().setResponseCode(404);
                    } catch (Exception e) {
                        return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                    }
                }
            });
            server.start(0);
        }
        String base = "http://127.0.0.1:" + server.getPort();
        System.setProperty(ServerAddress.PROPERTY, base);
        return base;
    }

    /** A JSON answer. */
    public static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** The servers' common envelope: {code, message, data}. */
    public static MockResponse answer(int code, String message, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("message", message);
        r.put("data", data);
        return json(GSON.toJson(r));
    }
}
