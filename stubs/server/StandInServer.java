// Stand-in for the remote config, wallpaper content and media servers: one HTTPS server on 127.0.0.1:443 serving given files.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    public static final String CONFIG_HOST = "config-server.example";
    public static final String CONTENT_HOST = "content-server.example";
    public static final String MEDIA_HOST = "media-host.example";
    static final String CONFIG_PATH = "/PlayerUnique_41789V3.json";
    static final String LIST_PATH = "/API/RingtoneWallpaper/ai_art_wallpaper.php";
    static final String IMAGE_PATH = "/API/RingtoneWallpaper/ai_art_wallpaper/";
    static final String KEY_PROPERTY = "standin.keystore";
    static final char[] KEY_PASSWORD = "stand-in".toCharArray();

    private final File config;
    private final Map<String, File> images = new LinkedHashMap<>();
    private volatile int errorCode;
    private HttpsServer server;

    public StandInServer(File config, File... images) {
        this.config = config;
        for (File image : images) {
            this.images.put(image.getName(), image);
        }
    }

    /** From now on every request is answered with this HTTP status (0 serves the files again). */
    public void answerError(int code) {
        errorCode = code;
    }

    public StandInServer start() throws Exception {
        KeyStore key = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore())) {
            key.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(key, KEY_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if (host.equals(CONFIG_HOST) && path.equals(CONFIG_PATH) && config != null) {
            body = Files.readAllBytes(config.toPath());
        } else if (host.equals(CONTENT_HOST) && path.equals(LIST_PATH)) {
            StringBuilder list = new StringBuilder("[");
            for (String name : images.keySet()) {
                list.append(list.length() > 1 ? "," : "").append("{\"fileName\":\"").append(name).append("\"}");
            }
            body = list.append("]").toString().getBytes(StandardCharsets.UTF_8);
        } else if (host.equals(MEDIA_HOST) && path.startsWith(IMAGE_PATH) && images.containsKey(path.substring(IMAGE_PATH.length()))) {
            File image = images.get(path.substring(IMAGE_PATH.length()));
            body = Files.readAllBytes(image.toPath());
            type = Files.probeContentType(image.toPath());
        }
        int status = errorCode != 0 ? errorCode : body == null ? 404 : 200;
        if (status != 200) {
            body = new byte[0];
        }
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Makes the key pair once per JVM (every Robolectric sandbox loads this class anew, while the JVM's
     * TLS keeps the first trust store it read), and writes the trust store: the JDK's cacerts plus this certificate.
     */
    private static synchronized File keyStore() throws Exception {
        String made = System.getProperty(KEY_PROPERTY);
        if (made != null) {
            return new File(made);
        }
        String trustPath = System.getProperty("javax.net.ssl.trustStore");
        File dir = trustPath != null ? new File(trustPath).getAbsoluteFile().getParentFile() : Files.createTempDirectory("stand-in").toFile();
        dir.mkdirs();
        File keyFile = new File(dir, "stand-in-key.p12");
        keyFile.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=stand-in",
                "-ext", "SAN=dns:" + CONFIG_HOST + ",dns:" + CONTENT_HOST + ",dns:" + MEDIA_HOST,
                "-storetype", "PKCS12", "-keystore", keyFile.getPath(),
                "-storepass", new String(KEY_PASSWORD), "-keypass", new String(KEY_PASSWORD))
                .redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        if (trustPath != null) {
            KeyStore key = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyFile)) {
                key.load(in, KEY_PASSWORD);
            }
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
                trust.load(in, "changeit".toCharArray());
            }
            trust.setCertificateEntry("stand-in", key.getCertificate("stand-in"));
            String password = System.getProperty("javax.net.ssl.trustStorePassword", "");
            try (OutputStream out = new FileOutputStream(trustPath)) {
                trust.store(out, password.toCharArray());
            }
        }
        System.setProperty(KEY_PROPERTY, keyFile.getPath());
        return keyFile;
    }
}
