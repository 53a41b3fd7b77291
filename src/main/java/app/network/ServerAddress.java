package app.network;

/**
 * The one setting for the servers' addresses: when the system property czi.server is set (for
 * instance http://127.0.0.1:8080), it replaces the scheme, host and port of every server address
 * the app names; ws:// addresses keep a WebSocket scheme. Unset, the addresses stay as written.
 */
public final class ServerAddress {
    public static final String PROPERTY = "czi.server";

    private ServerAddress() {}

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) return url;
        int scheme = url.indexOf("://");
        int path = url.indexOf('/', scheme + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        // A single trailing slash is dropped so that joining it with rest, which always starts
        // with a slash, gives no double slash.
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        if (url.startsWith("ws")) base = base.replaceFirst("^http", "ws");
        return base + rest;
    }
}
