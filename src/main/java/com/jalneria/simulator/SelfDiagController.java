/*
 * Runs one self-diagnosis question. setData with "sound" shows the speaker and loops a test sound,
 * and with "picture" it shows the test photo. Either answer button stops the sound if it was
 * started and returns to menu-help.
 */
package com.jalneria.simulator;

import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.image.ImageView;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.text.Text;
import javafx.util.Duration;

public class SelfDiagController {
    @FXML
    private Text mainLbl;

    @FXML
    private ImageView soundSpk;

    @FXML
    private ImageView imgImg;

    /**
     * Static, so the player and flag are shared by every instance of this controller.
     */
    private static MediaPlayer mediaPlayer;
    private static boolean musicPlaying;

    public void setData(String data) {
        if (data == "sound") {
            mainLbl.setText("Do you still hear the problem in the test sound?");
            soundSpk.setVisible(true);
            musicPlaying = true;
            Media sound = new Media(getClass().getResource("res/self.mp3").toExternalForm());
            mediaPlayer = new MediaPlayer(sound);
            mediaPlayer.setOnEndOfMedia(new Runnable() {
                public void run() {
                    // Seeking back to zero at end of media makes the test sound loop until an
                    // answer is given.
                    mediaPlayer.seek(Duration.ZERO);
                }
            });
            mediaPlayer.play();
        }
        else if (data == "picture") {
            mainLbl.setText("Do you still see the problem in the test photo?");
            imgImg.setVisible(true);
        }
    }

    public void btnYes() throws IOException {
        if (musicPlaying) {
            // dispose stops playback and releases the player's resources.
            mediaPlayer.dispose();
        }
        App.setRoot("menu-help");
    }

    public void btnNo() throws IOException {
        if (musicPlaying) {
            mediaPlayer.dispose();
        }
        App.setRoot("menu-help");
    }
}
