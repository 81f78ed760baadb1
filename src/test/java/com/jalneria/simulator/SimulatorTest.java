package com.jalneria.simulator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

import com.sun.net.httpserver.HttpServer;

import javafx.scene.Node;
import javafx.scene.control.Labeled;
import javafx.scene.input.KeyCode;
import javafx.scene.text.Text;

/**
 * Starts the simulator through App.start on the test toolkit's stage. www.google.com points at
 * this machine (Surefire's hosts file), where a server answers with googleStatus after googleDelay.
 * The state files under data/ and the data files a test rewrites are put back after each test.
 */
abstract class SimulatorTest extends FxRobot {
    static volatile int googleStatus = 200;
    /** How long the server waits before it answers, in milliseconds. */
    static volatile int googleDelay = 0;
    private static HttpServer google;
    private static final String[] KEPT = {"data/setupDone.txt", "data/melodyEnabled.txt", "data/bootLogo.txt",
            "data/apps/customApps.json"};
    private final Map<String, byte[]> saved = new HashMap<>();

    @BeforeAll
    static void setUpToolkit() throws Exception {
        if (google == null) {
            google = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            google.createContext("/", exchange -> {
                try {
                    Thread.sleep(googleDelay);
                } catch (InterruptedException e) {
                }
                exchange.sendResponseHeaders(googleStatus, -1);
                exchange.close();
            });
            google.setExecutor(Executors.newCachedThreadPool());
            google.start();
        }
        FxToolkit.registerPrimaryStage();
    }

    @BeforeEach
    void saveData() throws IOException {
        for (String file : KEPT) {
            Path path = Path.of(file);
            saved.put(file, Files.exists(path) ? Files.readAllBytes(path) : null);
        }
    }

    @AfterEach
    void restoreData() throws IOException {
        for (String file : KEPT) {
            Path path = Path.of(file);
            if (saved.get(file) == null) {
                Files.deleteIfExists(path);
            } else {
                Files.write(path, saved.get(file));
            }
        }
    }

    /** Starts the simulator with setup done or not, and with no melody or boot logo unless given. */
    void startApp(boolean setupDone, String bootLogo) throws Exception {
        writeData("data/setupDone.txt", setupDone ? "1" : null);
        writeData("data/melodyEnabled.txt", null);
        writeData("data/bootLogo.txt", bootLogo);
        FxToolkit.setupApplication(App.class);
    }

    static void writeData(String file, String content) throws IOException {
        if (content == null) {
            Files.deleteIfExists(Path.of(file));
        } else {
            Files.writeString(Path.of(file), content);
        }
    }

    static String readData(String file) throws IOException {
        return Files.readString(Path.of(file));
    }

    <T extends Node> T node(String id) {
        return lookup("#" + id).query();
    }

    /** The text of the Text node with this id. */
    String text(String id) {
        return ((Text) node(id)).getText();
    }

    boolean has(String id) {
        return lookup("#" + id).tryQuery().isPresent();
    }

    /** The shown button or tile label with this text. */
    Labeled button(String text) {
        return lookup((Node n) -> n instanceof Labeled && text.equals(((Labeled) n).getText()) && n.isVisible()).query();
    }

    void tap(String text) {
        clickOn(button(text));
    }

    boolean shows(String text) {
        return lookup(text).tryQuery().isPresent();
    }

    void waitUntil(Callable<Boolean> condition) throws Exception {
        WaitForAsyncUtils.waitFor(15, TimeUnit.SECONDS, condition);
        WaitForAsyncUtils.waitForFxEvents();
    }

    /** Opens the voice overlay with the V key and runs one typed command. */
    void say(String command) {
        if (!has("overlayRoot")) {
            type(KeyCode.V);
        }
        assertTrue(has("overlayRoot"));
        clickOn(button("Mic"));
        clickOn("#mainText").write(command).type(KeyCode.ENTER);
    }
}
