// Stand-in for the servers the app talks to and that cannot be had here: the account server (login,
// device list, closing a device), the plan and status server and the host of the two sample lists.
// One HTTPS server (JDK only) on 127.0.0.1:443; the JVM flags of the README point the app's own
// addresses at it. Every answer is computed from the request and the data files beside this one.
// Run alone: java -Djava.net.preferIPv4Stack=true stubs/StandIn.java
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandIn {

    static final class Account {
        String password, plan, idv, created, expires, phone;
        final List<String[]> devices = new ArrayList<>();
    }

    private static final Path DIR = Path.of(System.getProperty("standin.dir", "stubs"));
    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static HttpsServer server;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in listening on https://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server once per JVM; a second start finds the port taken and keeps the first. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        loadAccounts();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(DIR.resolve("standin.p12").toFile())) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("standin.port", 443)), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", StandIn::handle);
        server.start();
    }

    /** Reads the accounts again, as the data file has them. */
    public static synchronized void loadAccounts() throws IOException {
        accounts.clear();
        for (String line : Files.readAllLines(DIR.resolve("accounts.tsv"))) {
            if (line.startsWith("#") || line.isBlank()) {
                continue;
            }
            String[] f = line.split("\t", -1);
            Account a = new Account();
            a.password = f[1]; a.plan = f[2]; a.idv = f[3]; a.created = f[4]; a.expires = f[5]; a.phone = f[6];
            for (String device : f[7].split(",")) {
                if (!device.isEmpty()) {
                    a.devices.add(device.split(":", 2));
                }
            }
            accounts.put(f[0], a);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        if (ex.getRequestMethod().equals("POST")) {
            p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        byte[] body;
        synchronized (StandIn.class) {
            body = answer(ex.getRequestMethod(), path, p);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private static byte[] answer(String method, String path, Map<String, String> p) throws IOException {
        Account account = accounts.get(p.getOrDefault(p.containsKey("usuario") ? "usuario" : "correo", ""));
        String text;
        if (method.equals("POST") && p.containsKey("usuario")) {
            text = login(account, p);
        } else if (method.equals("POST") && p.containsKey("id")) {
            text = closeDevice(p.get("id"));
        } else if (path.endsWith("/verificar_plan.php")) {
            text = account == null ? "[]" : "[{\"plan\":\"" + account.plan + "\"}]";
        } else if (path.endsWith("/89283.php")) {
            text = "{\"estado\":\"activo\",\"hora\":\"" + LocalDateTime.now().withNano(0) + "\"}";
        } else if (p.containsKey("correo") && p.containsKey("token")) {
            text = accountStatus(account, p.get("token"));
        } else if (p.containsKey("correo")) {
            text = account == null ? "[]" : deviceList(account);
        } else if (path.endsWith(".json") || path.contains("/media/")) {
            String name = Path.of(path).getFileName().toString();
            Path file = path.contains("/media/") ? DIR.resolve("media").resolve(name) : DIR.resolve(name);
            return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        } else {
            return null;
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String login(Account account, Map<String, String> p) {
        if (account == null || !account.password.equals(p.get("password"))) {
            return "";
        }
        String id = p.getOrDefault("id", "");
        String msg;
        if (account.devices.stream().anyMatch(d -> d[0].equals(id))) {
            msg = "dispositivo_activo";
        } else if (account.devices.size() >= 3) {
            return "{\"response\":{\"msg\":\"dispositivos_superados\"}}";
        } else {
            account.devices.add(new String[]{id, p.getOrDefault("model", "")});
            msg = "success_login";
        }
        return "{\"response\":{\"msg\":\"" + msg + "\",\"idv\":\"" + account.idv + "\",\"cuentaCreada\":\""
                + account.created + "\",\"cuentaExpira\":\"" + account.expires + "\",\"tell\":\"" + account.phone + "\"}}";
    }

    private static String closeDevice(String id) {
        for (Account account : accounts.values()) {
            if (account.devices.removeIf(d -> d[0].equals(id))) {
                return "{\"cerrado\":\"" + id + "\"}";
            }
        }
        return "";
    }

    private static String deviceList(Account account) {
        StringBuilder s = new StringBuilder("[{");
        for (int i = 0; i < 3; i++) {
            String[] d = i < account.devices.size() ? account.devices.get(i) : new String[]{"", ""};
            s.append(i == 0 ? "" : ",").append("\"device").append(i + 1).append("\":\"").append(d[0])
                    .append("\",\"modelo").append(i + 1).append("\":\"").append(d[1]).append('"');
        }
        return s.append("}]").toString();
    }

    /** "dias" while a day or more is left, "horas" on the last day, "error" when expired or unknown. */
    private static String accountStatus(Account account, String token) {
        if (account == null || !account.idv.equals(token)) {
            return "[{\"status\":\"error\",\"tell\":\"\"}]";
        }
        LocalDate expires = LocalDate.parse(account.expires);
        LocalDate today = LocalDate.now();
        String status = today.isBefore(expires) ? "dias" : today.isEqual(expires) ? "horas" : "error";
        return "[{\"status\":\"" + status + "\",\"tell\":\"" + account.phone + "\",\"plan\":"
                + (account.plan.equals("conhot") ? 2 : 1) + "}]";
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
