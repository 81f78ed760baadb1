/*
 * Opens the video player, music player and web browser from their panel tiles, and checks what
 * each one loads and where Back leads.
 */
package com.jalneria.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.input.KeyCode;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.scene.text.Text;
import javafx.scene.web.WebView;

import org.junit.jupiter.api.Test;

class PlayersTest extends SimulatorTest {

    /**
     * Waits up to the shared 15 s limit for the mediaView's player to reach PLAYING, then checks
     * that its source ends with the given path and returns that player.
     */
    private MediaPlayer playing(String file) throws Exception {
        MediaView view = node("mediaView");
        waitUntil(() -> view.getMediaPlayer().getStatus() == MediaPlayer.Status.PLAYING);
        assertTrue(view.getMediaPlayer().getMedia().getSource().endsWith(file));
        return view.getMediaPlayer();
    }

    @Test
    void videoPlayerPlaysTheBundledMovieAndVideoAndBackStopsIt() throws Exception {
        startApp(true, null);
        tap("Movies & TV Shows");
        tap("Movie 1");
        MediaPlayer movie = playing("res/Movie1.mp4");
        tap("Back");
        // Back disposes the player before it leaves, so the instance kept from before the tap
        // reports DISPOSED.
        assertEquals(MediaPlayer.Status.DISPOSED, movie.getStatus());
        tap("Welcome to Smart");
        playing("res/P2.mp4");
    }

    @Test
    void musicPlayerPlaysTheBundledTrackWithItsTitle() throws Exception {
        startApp(true, null);
        tap("Media");
        tap("Recall Memories");
        Text title = node("musicTitle");
        // The title is set only once playback starts, so the test waits for it rather than reading
        // it at once.
        waitUntil(() -> "Recall Memories".equals(title.getText()));
        tap("Back");
        button("Recall Memories");
    }

    @Test
    void browserLoadsTheTypedAddressAndGoesBackToApps() throws Exception {
        startApp(true, null);
        tap("Apps");
        tap("Web Browser");
        clickOn("#addressField").write("pages.example/start").type(KeyCode.ENTER);
        WebView web = node("webView");
        waitUntil(() -> "https://pages.example/start".equals(web.getEngine().getLocation()));
        tap("Back");
        button("Web Browser");
    }
}
