package com.jalneria.simulator;

import java.io.File;
import java.io.IOException;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.text.Text;

/**
 * Plays one track, either the bundled one chosen by key or a file the user picks, and shows its
 * title once it plays.
 */
public class MusicPlayerController {

    @FXML private Text musicTitle;
    private MediaPlayer mediaPlayer;

    /**
     * Key "P1" plays res/P1.mp3. Any other value opens the file chooser instead.
     */
    public void setData(String data) {
        if ("P1".equals(data)) {
            play(getClass().getResource("res/P1.mp3").toExternalForm(), "Recall Memories");
        }
        else {
            selectMedia(null);
        }
    }

    @FXML
    void selectMedia(ActionEvent event) {
        File selectedFile = PhotoViewerController.chooseMedia();
        if (selectedFile != null) {
            play(selectedFile.toURI().toString(), selectedFile.getName());
        }
    }

    private void play(String url, String title) {
        if (mediaPlayer != null) {
            mediaPlayer.dispose();
        }
        mediaPlayer = new MediaPlayer(new Media(url));
        mediaPlayer.setOnPlaying(() -> musicTitle.setText(title));
        mediaPlayer.play();
    }

    @FXML
    private void backBtn() throws IOException {
        if (mediaPlayer != null) {
            mediaPlayer.dispose();
        }
        App.setRoot("media");
    }
}
