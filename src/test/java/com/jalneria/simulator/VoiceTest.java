/*
 * Drives the voice overlay with typed commands through say, and checks its replies and the screen
 * each command opens.
 */
package com.jalneria.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.input.KeyCode;
import javafx.scene.web.WebView;

import org.junit.jupiter.api.Test;

class VoiceTest extends SimulatorTest {

    private String answer() {
        return text("outText");
    }

    @Test
    void vOpensOneOverlayThatAnswersAndExitCloses() throws Exception {
        startApp(true, null);
        type(KeyCode.V);
        // A second V while the overlay is open must not add another overlay.
        type(KeyCode.V);
        assertEquals(1, lookup("#overlayRoot").queryAll().size());
        say("hello");
        assertEquals("Hello!", answer());
        say("what is this");
        assertEquals("Sorry, I didn't understand.", answer());
        say("help");
        assertTrue(node("helpGroup").isVisible());
        say("exit");
        assertFalse(has("overlayRoot"));
        assertTrue(has("tvLabel"));
    }

    @Test
    void channelCommandOpensAnAvailableChannelAndRefusesAnother() throws Exception {
        startApp(true, null);
        // Channel 9 is refused, and the reply is compared word for word.
        say("channel 9");
        assertEquals("That channel is not avaliable.", answer());
        say("channel 3");
        assertEquals("3", text("tv_chNum"));
        say("ch " + App.maxCh);
        // From the last channel, App.maxCh, up wraps to 1 and down from 1 wraps back to maxCh;
        // both "ch" and "channel" are accepted.
        say("channel up");
        assertEquals("1", text("tv_chNum"));
        say("ch down");
        assertEquals(String.valueOf(App.maxCh), text("tv_chNum"));
    }

    @Test
    void openCommandOpensTheGameInTheWebAppView() throws Exception {
        startApp(true, null);
        say("open tetris");
        WebView web = node("webView");
        waitUntil(() -> web.getEngine().getLocation().endsWith("/apps/tetris/2.111/index.html"));
    }

    @Test
    void searchCommandOpensTheBrowserOnASearchForTheWords() throws Exception {
        startApp(true, null);
        say("search cats and dogs");
        WebView web = node("webView");
        // URL form encoding turns each space into +, so the two spaces in "cats and dogs" appear
        // as + in the query.
        waitUntil(() -> web.getEngine().getLocation().endsWith("?q=cats+and+dogs"));
    }
}
