import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN for the maker's feedback server, which can't be had. It receives
 * each message that FeedbackDialog POSTs to /feedback, appends it word for
 * word to a file and answers 200. It listens on 127.0.0.1 only.
 * Usage: java FeedbackServer [port (8025)] [file (feedback.txt)]
 */
public class FeedbackServer {
    public static HttpServer start(int port, File file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/feedback", exchange -> {
            byte[] message = exchange.getRequestBody().readAllBytes();
            boolean post = exchange.getRequestMethod().equals("POST");
            if (post) {
                try (FileOutputStream out = new FileOutputStream(file, true)) {
                    out.write(message);
                }
            }
            exchange.sendResponseHeaders(post ? 200 : 405, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8025,
              new File(args.length > 1 ? args[1] : "feedback.txt"));
    }
}
