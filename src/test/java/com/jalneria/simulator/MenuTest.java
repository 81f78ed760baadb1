/*
 * Drives the TV's settings menu through its on-screen remote and checks what each screen shows and
 * what it writes to the data files. Each test starts with setup done and reaches the menu through
 * openMenu. The test server's status and delay are changed only inside try blocks and reset in
 * finally, so later tests get prompt 200 replies.
 */
package com.jalneria.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.image.ImageView;

import org.junit.jupiter.api.Test;

class MenuTest extends SimulatorTest {

    /** Starts on On TV and opens the settings menu from the TV's remote. */
    private void openMenu() throws Exception {
        startApp(true, null);
        clickOn("#tvView");
        tap("Remote");
        tap("MENU");
    }

    @Test
    void melodyAndBootLogoToggleFromAMissingFileToOnAndOff() throws Exception {
        openMenu();
        tap("General");
        // Each row holds a button label, the id of its status Text and the file that button
        // writes. startApp deletes both files, so each switch starts Off; one tap writes "1" and
        // shows On, and a second tap writes "0" and shows Off.
        String[][] switches = {{"Power On Melody", "melodyStatusLabel", "data/melodyEnabled.txt"},
                {"Boot Logo", "logoStatusLabel", "data/bootLogo.txt"}};
        for (String[] item : switches) {
            moveTo(button(item[0]));
            assertEquals("Off", text(item[1]));
            tap(item[0]);
            assertEquals("1", readData(item[2]));
            assertEquals("On", text(item[1]));
            tap(item[0]);
            assertEquals("0", readData(item[2]));
            assertEquals("Off", text(item[1]));
        }
    }

    @Test
    void networkTestShowsConnectedThenFailureOnRetry() throws Exception {
        openMenu();
        tap("Network Status");
        waitUntil(() -> text("nettest_label").startsWith("You are connected"));
        assertTrue(((ImageView) node("nettest_img")).getImage().getUrl().endsWith("img/net_test_2.png"));
        // A 500 reply counts as a failed test, and the picture switches to net_test_3.
        googleStatus = 500;
        try {
            tap("Retry");
            waitUntil(() -> text("nettest_label").startsWith("Cannot connect"));
        } finally {
            googleStatus = 200;
        }
        assertTrue(((ImageView) node("nettest_img")).getImage().getUrl().endsWith("img/net_test_3.png"));
        // A reply later than the timeout: the window shows the test in progress, then gives up.
        googleDelay = App.NET_TEST_TIMEOUT + 3000;
        try {
            tap("Retry");
            // Read right after the tap, before either the delayed reply or the timeout can change
            // the label.
            assertEquals("Connection test in progress...", text("nettest_label"));
            waitUntil(() -> text("nettest_label").startsWith("Cannot connect"));
        } finally {
            googleDelay = 0;
        }
        tap("Close");
        button("Network Status");
    }

    @Test
    void soundTestShowsTheSpeakerAndAnAnswerReturnsToTheHelpMenu() throws Exception {
        openMenu();
        tap("Support");
        tap("Self Diagnosis");
        tap("Sound Test");
        assertTrue(node("soundSpk").isVisible());
        assertEquals("Do you still hear the problem in the test sound?", text("mainLbl"));
        tap("Yes");
        button("Reset");
    }

    @Test
    void resetCancelKeepsTheDataFiles() throws Exception {
        openMenu();
        // Written after startApp, which deletes this file, so the test shows that Cancel leaves an
        // existing value of "1" in place.
        writeData("data/melodyEnabled.txt", "1");
        tap("Support");
        tap("Reset");
        tap("Cancel");
        assertEquals("1", readData("data/setupDone.txt"));
        assertEquals("1", readData("data/melodyEnabled.txt"));
        button("Reset");
    }
}
