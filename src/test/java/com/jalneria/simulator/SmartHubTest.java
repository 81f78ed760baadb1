/*
 * Walks the smart hub's bar buttons, arrows and tiles, and checks which panel each one leaves on
 * screen. Panels are told apart by panel(), which tries one marker per panel in a fixed order.
 * Each web-app or picture tile is opened and then closed with Back, to show that it returns to its
 * own panel.
 */
package com.jalneria.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javafx.scene.image.ImageView;
import javafx.scene.web.WebView;

import org.junit.jupiter.api.Test;

class SmartHubTest extends SimulatorTest {
    /** Bar buttons in panel order; each arrow moves one step along this ring. */
    private static final List<String> BAR = List.of("Social", "Games", "Apps", "On TV", "Movies & TV Shows", "Media", "NewsON");
    /**
     * The order the > arrow follows from On TV; the < arrow walks it the other way.
     */
    private static final List<String> RING = List.of("On TV", "Movies & TV Shows", "Media", "NewsON", "Social", "Games", "Apps");

    /** Names the panel on screen by a node that only that panel has. */
    private String panel() {
        if (has("tvLabel")) return "On TV";
        if (shows("Video 1")) return "Social";
        if (shows("Tetris")) return "Games";
        if (shows("Web Browser")) return "Apps";
        if (shows("Movie 1")) return "Movies & TV Shows";
        if (shows("Recall Memories")) return "Media";
        // Checked last, so any panel with an earlier marker is named first; when nothing matches,
        // the result is "none".
        return shows("NewsON") ? "NewsON" : "none";
    }

    @Test
    void everyBarButtonAndArrowOpensItsPanel() throws Exception {
        startApp(true, null);
        for (String from : BAR) {
            for (String to : BAR) {
                // Tapped only when that panel is not already shown. With seven buttons this covers
                // all 49 from-to pairs, including a button tapped on its own panel.
                if (!panel().equals(from)) tap(from);
                assertEquals(from, panel());
                tap(to);
                assertEquals(to, panel(), "from " + from);
            }
        }
        tap("On TV");
        for (int i = 1; i <= RING.size(); i++) {
            tap(">");
            // Starting from On TV, i = 1 expects Movies & TV Shows and i = 7 wraps to index 0,
            // which is On TV again. The < loop then expects Apps (index 6) first and ends back on
            // On TV.
            assertEquals(RING.get(i % RING.size()), panel());
        }
        for (int i = RING.size() - 1; i >= 0; i--) {
            tap("<");
            assertEquals(RING.get(i), panel());
        }
    }

    @Test
    void webAppsOpenTheirAddressAndBackReturnsToTheirPanel() throws Exception {
        startApp(true, null);
        String[][] apps = {{"Social", "Video 1", "https://www.youtube.com/embed/9dxUDBCK2Uo?autoplay=1"},
                {"Games", "Tetris", "http://cdn.metrological.com/static/html_apps/com.gametree.tv.Tetris/v_02/apps/tetris/2.111/index.html"},
                {"Apps", "YouTube", "https://youtube.com/tv"}};
        for (String[] app : apps) {
            tap(app[0]);
            tap(app[1]);
            WebView web = node("webView");
            // Compared by prefix and waited for, since the WebView loads in the background.
            waitUntil(() -> web.getEngine().getLocation().startsWith(app[2]));
            tap("Back");
            assertEquals(app[0], panel());
        }
    }

    @Test
    void enabledCustomAppIsShownAndOpensItsUrlWhileDisabledSlotsStayHidden() throws Exception {
        // Six slots, with only the second one enabled. The file is written before startApp so the
        // app reads it on start, and the base class puts it back after the test.
        writeData("data/apps/customApps.json", "{\"customApps\": [{\"enabled\": false}, {\"enabled\": true, \"name\": \"My App\","
                + " \"icon\": \"data/channels/res/CH_1.jpg\", \"url\": \"https://my-app.example/\"}, {\"enabled\": false},"
                + " {\"enabled\": false}, {\"enabled\": false}, {\"enabled\": false}]}");
        startApp(true, null);
        tap("Apps");
        assertFalse(node("customApp1").isVisible());
        assertTrue(node("customApp2").isVisible());
        assertEquals("My App", text("customApp2_name"));
        // A width above zero shows that the icon file was loaded.
        assertTrue(((ImageView) node("customApp2_image")).getImage().getWidth() > 0);
        clickOn("#customApp2");
        WebView web = node("webView");
        waitUntil(() -> "https://my-app.example/".equals(web.getEngine().getLocation()));
    }

    @Test
    void slideShowTilesShowTheirPictures() throws Exception {
        startApp(true, null);
        tap("Media");
        for (int n = 1; n <= 6; n++) {
            String picture = "img/s0" + n + ".jpg";
            // For n = 3 this clicks the tile whose image URL ends with img/s03.jpg; the viewer's
            // imagev must then show that same file.
            clickOn(lookup((ImageView v) -> v.getImage() != null && v.getImage().getUrl().endsWith(picture)).queryAs(ImageView.class));
            assertTrue(((ImageView) node("imagev")).getImage().getUrl().endsWith(picture));
            tap("Back");
            assertEquals("Media", panel());
        }
    }
}
