package hoststub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Stand-in for the remote hosts the app downloads from: the frame hosts (storage.googleapis.com,
 * frames.example), the media host (media.example) and the house-ad host (ads.example).
 * A loopback HTTP server answers /<host>/<path> with stubs/hosts/<host>/<path> when that file
 * exists, else with a placeholder made for any .png/.jpg name: a frame (photoframes/, not an icon)
 * is a solid border around a transparent window, any other image one solid circle.
 * start() maps https://<those hosts>/ onto the server, so the app's URL strings stay as written.
 */
public final class HostStub {
    public static final String[] HOSTS = {"storage.googleapis.com", "frames.example", "media.example", "ads.example"};
    private static final String PORT = "hoststub.port";

    /** Starts the server and the host mapping once per JVM; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (System.getProperty(PORT) != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", HostStub::serve);
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        URL jdkHttps = new URL("https://localhost/"); // keeps the JDK's https handler for other hosts
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return target(url, jdkHttps).openConnection();
            }
        });
    }

    private static URL target(URL url, URL jdkHttps) throws MalformedURLException {
        if (!Arrays.asList(HOSTS).contains(url.getHost())) {
            return new URL(jdkHttps, url.toString());
        }
        return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(),
                Integer.parseInt(System.getProperty(PORT)), "/" + url.getHost() + url.getFile());
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(System.getProperty("hoststub.dir", "stubs/hosts"), path);
        byte[] body = null;
        if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else if (path.endsWith(".png") || path.endsWith(".jpg")) {
            body = placeholder(path);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] placeholder(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        boolean png = path.endsWith(".png");
        boolean frame = path.contains("/photoframes/") && !path.contains("icon");
        int size = frame ? 200 : 64;
        BufferedImage image = new BufferedImage(size, size, png ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f));
        if (frame) {
            g.fillRect(0, 0, size, size);
            g.setComposite(AlphaComposite.Clear);
            g.fillRect(size / 10, size / 10, size - size / 5, size - size / 5);
        } else {
            g.fillOval(8, 8, size - 16, size - 16);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, png ? "png" : "jpg", out);
        return out.toByteArray();
    }
}
