// Stand-in for the soundbox web server (the PHP endpoints behind NetworkModule.baseUrl()): serves
// the sample soundbox folder (system property soundserver.folder, default stubs/soundbox) over
// HTTP on 127.0.0.1, for whatever app is asked. From the project root:
// `java stubs/soundserver/SoundServer.java [port]` prints the base URL to set as lexi.baseUrl.
// In-process: SoundServer.start(port) (0 for a free port), then baseUrl() and stop().
package soundserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SoundServer {
  private static final String JSON = "application/json; charset=utf-8";

  /** GET /soundboxes/{appPath}/sounds/{res}.mp3 */
  private static final Pattern SOUND = Pattern.compile("/soundboxes/[^/]+/sounds/([^/]+\\.mp3)");

  private final HttpServer server;

  private final Path folder;

  private SoundServer(HttpServer server, Path folder) {
    this.server = server;
    this.folder = folder;
  }

  public static SoundServer start(int port) throws IOException {
    HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    SoundServer soundServer =
        new SoundServer(http, Paths.get(System.getProperty("soundserver.folder", "stubs/soundbox")));
    http.createContext("/soundboxes/", soundServer::handle);
    http.start();
    return soundServer;
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Matcher sound = SOUND.matcher(path);
    Path file = null;
    String type = JSON;
    if (path.equals("/soundboxes/version.php")) {
      file = folder.resolve("version.json");
    } else if (path.equals("/soundboxes/sounds.php")) {
      file = folder.resolve("sounds.json");
    } else if (path.equals("/soundboxes/apps.php")) {
      file = folder.resolve("apps.json");
    } else if (sound.matches()) {
      file = folder.resolve("sounds").resolve(sound.group(1));
      type = "audio/mpeg";
    }
    try (exchange) {
      if (!exchange.getRequestMethod().equals("GET") || file == null || !Files.isRegularFile(file)) {
        exchange.sendResponseHeaders(404, -1);
        return;
      }
      byte[] body = Files.readAllBytes(file);
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    }
  }

  public static void main(String[] args) throws IOException {
    SoundServer soundServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println(soundServer.baseUrl());
  }
}
