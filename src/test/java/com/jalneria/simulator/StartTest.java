package com.jalneria.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.media.MediaView;
import javafx.scene.text.Text;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class StartTest extends SimulatorTest {

    @Test
    void firstRunPlaysTheVideosThenTheWizardEndsOnAppsWithSetupDone() throws Exception {
        startApp(false, null);
        MediaView video = node("mediaView");
        waitUntil(() -> video.getMediaPlayer().getMedia().getSource().endsWith("Welcome_Movie_EU.mp4"));
        waitUntil(() -> shows("Start"));
        tap("Start");
        tap("Next");
        tap("Agree");
        tap("Finish");
        assertEquals("1", readData("data/setupDone.txt"));
        button("Web Browser");
    }

    @Test
    void startWithSetupDoneShowsOnTvWithTheChannelsFromChannelsJson() throws Exception {
        App.currentCh = 2;
        startApp(true, null);
        JSONArray channels = new JSONObject(readData("data/channels/channels.json")).getJSONArray("channels");
        assertEquals(channels.getJSONObject(1).getString("name"), ((Text) node("tvLabel")).getText());
        assertEquals(channels.getJSONObject(1).getString("program"), ((Text) node("tvProgLabel")).getText());
        for (int n = 1; n <= 6; n++) {
            assertEquals(channels.getJSONObject(n - 1).getString("name"), ((Text) node("onnow_ch" + n + "_label")).getText());
            assertEquals(channels.getJSONObject(n - 1).getString("program"), ((Text) node("comingup_ch" + n + "_label")).getText());
        }
    }

    @Test
    void bootLogoOnPlaysTheLogoThenOpensOnTv() throws Exception {
        startApp(true, "1");
        MediaView video = node("mediaView");
        assertTrue(video.getMediaPlayer().getMedia().getSource().endsWith("Boot_Logo.mp4"));
        waitUntil(() -> has("tvLabel"));
    }
}
