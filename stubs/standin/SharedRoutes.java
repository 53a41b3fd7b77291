/*
 * Serves the contact picture and two pages whose whole content is their title, only for GET; any
 * other path or method gives null.
 */
package standin;

import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the vendor's web pages the shared screens open: the user agreement and privacy
 * pages (shown in WebViewActivity from the first-launch consent dialog) and the after-sales contact
 * picture (loaded into the SIM renewal dialog, PayTipDialog). State in memory: the picture served.
 */
public final class SharedRoutes implements StandIn.Routes {
    /** The contact picture (a small plain PNG unless a test sets another). */
    public static volatile byte[] contactImage = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGMQK/+PFTEMLQkAdMJjATQI9/EAAAAASUVORK5CYII=");

    @Override
    public MockResponse handle(RecordedRequest request) {
        String path = request.getPath();
        if (path == null || !"GET".equals(request.getMethod())) return null;
        if (path.equals("/after-sale/after-sales_contact.png")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(contactImage));
        }
        if (path.equals("/aggreement/index.html")) return page("用户协议");
        if (path.equals("/clause/index.html")) return page("隐私条款");
        return null;
    }

    private static MockResponse page(String title) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }
}
