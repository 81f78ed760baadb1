package com.jalneria.simulator;

import java.io.File;
import java.io.IOException;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;

/**
 * Plays one video, either a bundled one chosen by key or a file the user picks.
 */
public class VideoPlayerController {

    @FXML private MediaView mediaView;
    private MediaPlayer mediaPlayer;

    /**
     * Keys "Movie1" and "P2" play res/Movie1.mp4 and res/P2.mp4. Any other value opens the file
     * chooser instead.
     */
    public void setData(String data) {
        if ("Movie1".equals(data)) {
            play(getClass().getResource("res/Movie1.mp4").toExternalForm());
        }
        else if ("P2".equals(data)) {
            play(getClass().getResource("res/P2.mp4").toExternalForm());
        }
        else {
            selectMedia(null);
        }
    }

    @FXML
    void selectMedia(ActionEvent event) {
        File selectedFile = PhotoViewerController.chooseMedia();
        if (selectedFile != null) {
            play(selectedFile.toURI().toString());
        }
    }

    private void play(String url) {
        if (mediaPlayer != null) {
            mediaPlayer.dispose();
        }
        mediaPlayer = new MediaPlayer(new Media(url));
        mediaView.setMediaPlayer(mediaPlayer);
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
