/*
 * Checks the start sequence: which videos play on the first screen, the setup wizard on a first
 * run, the On TV panel filled from channels.json, and the message shown when the connection test
 * gets no reply in time.
 */
package com.jalneria.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javafx.beans.value.ChangeListener;
import javafx.scene.Scene;
import javafx.scene.media.MediaView;
import javafx.stage.Stage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxToolkit;

class StartTest extends SimulatorTest {

    /** Starts the simulator and records the file name of each video its first screen plays. */
    private List<String> startRecordingVideos(boolean setupDone, String bootLogo) throws Exception {
        // A thread-safe list, since the listeners add to it on the FX thread while the test thread
        // reads it.
        List<String> videos = new CopyOnWriteArrayList<>();
        Stage stage = FxToolkit.registerPrimaryStage();
        ChangeListener<Scene> listener = (o, old, scene) -> {
            MediaView view = (MediaView) scene.getRoot().lookup("#mediaView");
            // Records the player that the new scene's mediaView already holds, then any player set
            // on it later. The greedy pattern keeps only what follows the last slash, so
            // .../res/Boot_Logo.mp4 becomes Boot_Logo.mp4.
            videos.add(view.getMediaPlayer().getMedia().getSource().replaceAll(".*/", ""));
            view.mediaPlayerProperty().addListener((p, a, player) -> videos.add(player.getMedia().getSource().replaceAll(".*/", "")));
        };
        interact(() -> stage.sceneProperty().addListener(listener));
        try {
            startApp(setupDone, bootLogo);
        } finally {
            // Removed once startApp returns, so only scenes set during start are recorded.
            interact(() -> stage.sceneProperty().removeListener(listener));
        }
        return videos;
    }

    @Test
    void firstRunPlaysTheVideosThenTheWizardEndsOnAppsWithSetupDone() throws Exception {
        List<String> videos = startRecordingVideos(false, null);
        waitUntil(() -> shows("Start"));
        assertEquals(List.of("Boot_Logo.mp4", "Welcome_Movie_EU.mp4"), videos);
        tap("Start");
        tap("Next");
        tap("Agree");
        tap("Finish");
        assertEquals("1", readData("data/setupDone.txt"));
        button("Web Browser");
    }

    @Test
    void startWithSetupDoneShowsOnTvWithTheChannelsFromChannelsJson() throws Exception {
        // Set before start. The label then shows the entry at array index 1, since channel numbers
        // start at 1 and the array starts at 0.
        App.currentCh = 2;
        startApp(true, null);
        JSONArray channels = new JSONObject(readData("data/channels/channels.json")).getJSONArray("channels");
        assertEquals(channels.getJSONObject(1).getString("name"), text("tvLabel"));
        assertEquals(channels.getJSONObject(1).getString("program"), text("tvProgLabel"));
        for (int n = 1; n <= 6; n++) {
            assertEquals(channels.getJSONObject(n - 1).getString("name"), text("onnow_ch" + n + "_label"));
            assertEquals(channels.getJSONObject(n - 1).getString("program"), text("comingup_ch" + n + "_label"));
        }
    }

    @Test
    void startWithAConnectionTestThatGetsNoReplyInTimeSaysTheConnectionFailed() throws Exception {
        googleDelay = App.NET_TEST_TIMEOUT + 3000;
        try {
            // Run on another thread because the start is expected to wait on the failure dialog.
            // This thread taps OK, then waits up to 10 s for the start to end.
            CompletableFuture<Void> started = CompletableFuture.runAsync(() -> {
                try {
                    startApp(true, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            waitUntil(() -> shows("OK"));
            tap("OK");
            started.get(10, TimeUnit.SECONDS);
        } finally {
            googleDelay = 0;
        }
        assertTrue(has("tvLabel"));
    }

    @Test
    void bootLogoOnPlaysTheLogoThenOpensOnTv() throws Exception {
        List<String> videos = startRecordingVideos(true, "1");
        waitUntil(() -> has("tvLabel"));
        assertEquals(List.of("Boot_Logo.mp4"), videos);
    }
}
