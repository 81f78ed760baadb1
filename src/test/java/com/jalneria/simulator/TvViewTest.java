/*
 * Checks the full-screen TV view reached from the On TV tiles: channel up and down at the ends,
 * the channel banner that hides on its own, the remote's sources, and the no-signal screen of an
 * external source.
 */
package com.jalneria.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TvViewTest extends SimulatorTest {

    @Test
    void channelUpAndDownWrapAtBothEnds() throws Exception {
        startApp(true, null);
        // Opens channel 6, the last of the six tiles, so up must wrap to 1 and down from 1 must go
        // back to 6.
        clickOn("#onnow_ch6_image");
        assertEquals("6", text("tv_chNum"));
        moveTo("#tv_chJog");
        clickOn("#tv_chUpBtn");
        assertEquals("1", text("tv_chNum"));
        assertEquals(App.returnChName(1), text("tv_chName"));
        assertEquals(App.returnChProg(1), text("tv_chTitle"));
        clickOn("#tv_chDnBtn");
        assertEquals("6", text("tv_chNum"));
        assertEquals(App.returnChName(6), text("tv_chName"));
    }

    @Test
    void bannerHidesAfterItsDelayAndAClickShowsItAgain() throws Exception {
        startApp(true, null);
        clickOn("#onnow_ch3_image");
        assertTrue(node("tvGroup_boundaryPane").isVisible());
        // Waited for up to 15 s, since the banner hides only after a delay.
        waitUntil(() -> !node("tvGroup_boundaryPane").isVisible());
        assertFalse(node("tv_chName").isVisible());
        clickOn("#tvImage");
        waitUntil(() -> node("tv_chName").isVisible());
        assertEquals(App.returnChName(3), text("tv_chName"));
    }

    @Test
    void remoteLeadsToSourcesScreenMirroringAndBackToOnTv() throws Exception {
        startApp(true, null);
        clickOn("#tvView");
        tap("Remote");
        moveTo(button("SMART HUB"));
        assertEquals("Smart Hub", text("rcLabel"));
        tap("SOURCE");
        // SOURCE hides the remote's menu pane and opens the source list.
        assertFalse(node("rcMenuPane").isVisible());
        tap("HDMI 2");
        assertTrue(shows("This source is not connected. Please check the connection again."));
        tap("OK");
        tap("Close");
        assertFalse(node("sourcePane").isVisible());
        tap("Remote");
        tap("SOURCE");
        tap("Screen Mirroring");
        assertTrue(shows("Screen Mirroring"));
        tap("Remote");
        tap("SOURCE");
        tap("TV");
        // Choosing TV returns to the live picture; SMART HUB then leads back to the On TV panel.
        assertTrue(has("tvImage"));
        tap("Remote");
        tap("SMART HUB");
        assertTrue(has("tvLabel"));
    }

    @Test
    void externalSourceShowsNoSignalAfterTwoSeconds() throws Exception {
        startApp(true, null);
        clickOn("#tvView");
        tap("Remote");
        tap("SOURCE");
        tap("HDMI 1");
        // Not shown right after the tap; waitUntil then allows up to 15 s for it to appear.
        assertFalse(node("noSignalPane").isVisible());
        waitUntil(() -> node("noSignalPane").isVisible());
    }
}
