/*
 * Runs a stub HTTP server in a child JVM, or reuses whatever already listens on its port. start
 * fixes the port, choosing a free one once if api.base_url is unset, then checks for a listener
 * and otherwise launches the server and polls until it answers. stop ends only a process that this
 * class started. Tests call kept to read the server's stored JSON and await to pump the main
 * looper while waiting on callbacks.
 */
package api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;

/**
 * Runs stubs/server/BackendServer.java for the tests, on a free port that api.base_url points at
 * (or on the port ApiClient already uses, or beside .ci/run's instance when that one answers).
 * A test class that extends it has the server up for each of its tests.
 */
public abstract class TestBackend {
    private static Process process;

    @Before
    public void startBackend() throws Exception {
        start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        stop();
    }

    public static synchronized void start() throws Exception {
        if (System.getProperty("api.base_url") == null) {
            // Port 0 lets the OS choose a free port. The socket closes before the server binds the
            // port, and setting the property makes later calls reuse it.
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty("api.base_url", "http://127.0.0.1:" + free.getLocalPort());
            }
        }
        int port = URI.create(ApiClient.BASE_URL).getPort();
        if (isUp(port)) {
            return;
        }
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        process = new ProcessBuilder(java, "stubs/server/BackendServer.java", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls up to 300 times at 100 ms, about 30 s, and returns without an error if the server
        // never answers.
        for (int i = 0; i < 300 && !isUp(port); i++) {
            Thread.sleep(100);
        }
    }

    public static synchronized void stop() throws InterruptedException {
        if (process != null) {
            // waitFor makes sure the process has exited before stop returns.
            process.destroy();
            process.waitFor();
            process = null;
        }
    }

    /** What the server kept at a path (GET), as its JSON text. */
    public static String kept(String path) throws IOException {
        try (InputStream in = new URL(ApiClient.BASE_URL + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the answer has arrived (or 15 s have passed). */
    public static void await(BooleanSupplier arrived) throws InterruptedException {
        // 750 rounds of 20 ms make the 15 s. Each round runs the pending main-looper tasks, so
        // callbacks posted there are delivered.
        for (int i = 0; i < 750 && !arrived.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean isUp(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
