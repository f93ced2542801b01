package com.melvilin.game.main.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SigninFetchCallbackTest {

    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = exchange.getRequestBody();
                for (int b; (b = in.read()) != -1; ) {
                    body.write(b);
                }
                String path = exchange.getRequestURI().getPath();
                requests.add(exchange.getRequestMethod() + " " + path + " "
                        + exchange.getRequestHeaders().getFirst("WCA-CLIENT-TYPE") + " " + body.toString("UTF-8"));
                byte[] answer = "{\"code\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(path.endsWith("broken.json") ? 500 : 200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Posts as SigninManager does and returns the manager once the callback has run. */
    private SigninManager fetch(String path) throws Exception {
        SigninManager.shown = false;
        SigninManager manager = SigninManager.getInstance();
        manager.isRequesting = true;
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        com.a.a.b_2.b(url).a((Object) url)
                .a(Collections.singletonMap("userId", "5"), new boolean[0])
                .b(new SigninFetchCallback(manager, RuntimeEnvironment.getApplication()));

        assertEquals("POST " + path + " 2 userId=5", requests.poll(10, TimeUnit.SECONDS));
        // The answer reaches the callback only through the main looper.
        Thread.sleep(200);
        assertTrue(manager.isRequesting);
        long end = System.currentTimeMillis() + 10000;
        while (manager.isRequesting && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(manager.isRequesting);
        return manager;
    }

    @Test
    public void requestReachesTheServerAndTheAnswerIsHandledOnTheMainThread() throws Exception {
        fetch("/api/sign/userSign.json");
        assertTrue(SigninManager.shown);
    }

    @Test
    public void aServerErrorOnlyEndsTheRequestSoALaterCheckFetchesAgain() throws Exception {
        fetch("/api/sign/broken.json");
        assertFalse(SigninManager.shown);
    }
}
