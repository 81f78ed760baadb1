/*
 * Plays the boot videos chosen by mode. Mode 0 plays the boot logo, then the welcome movie, then
 * opens wizard1, and mode 1 plays the boot logo and opens ontv. Other values do nothing. Each
 * stage is chained from the previous player's end-of-media handler.
 */
package com.jalneria.simulator;

import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;

public class VideoController {
    @FXML
    private Media media;
    @FXML
    private MediaView mediaView;
    private MediaPlayer mediaPlayer;


    @FXML
    public void mode(int mode) throws IOException {
        if (mode == 0) {
            Media video = new Media(getClass().getResource("res/Boot_Logo.mp4").toExternalForm());
            mediaPlayer = new MediaPlayer(video);
            mediaView.setMediaPlayer(mediaPlayer);
            mediaPlayer.setOnEndOfMedia(() -> {
                // The second player is built inside the first one's end handler, so the welcome
                // movie starts only after the logo ends.
                Media video2 = new Media(getClass().getResource("res/Welcome_Movie_EU.mp4").toExternalForm());
                mediaPlayer = new MediaPlayer(video2);
                mediaView.setMediaPlayer(mediaPlayer);
                mediaPlayer.setOnEndOfMedia(() -> {
                    // Runnable cannot throw checked exceptions, so a failing scene switch is
                    // caught and printed instead of propagated.
                    try {
                        App.setRoot("wizard1");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
                mediaPlayer.play();
            });
            mediaPlayer.play();
        }
        else if (mode == 1)
        {
            Media video = new Media(getClass().getResource("res/Boot_Logo.mp4").toExternalForm());
            mediaPlayer = new MediaPlayer(video);
            mediaView.setMediaPlayer(mediaPlayer);
            mediaPlayer.setOnEndOfMedia(() -> {
                try {
                    App.setRoot("ontv");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            mediaPlayer.play();
        }
    }
}
