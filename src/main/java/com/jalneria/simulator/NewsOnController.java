/*
 * Runs the news panel of the same panel menu. Every handler except newsOnPanel plays the move
 * sound and then passes a target view name to App.setRoot. It holds no state and opens no player
 * view. Left leads back to media and right on to social, so this panel sits between them.
 */
package com.jalneria.simulator;

import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.media.AudioClip;

public class NewsOnController {

    @FXML
    private void socialPanel() throws IOException {
        // A new clip is built on each press from a resource beside this class. A missing sound
        // file makes getResource return null, and the handler throws before switching.
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("social");
    }

    @FXML
    private void gamePanel() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("game");
    }

    @FXML
    private void appsPanel() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("apps");
    }

    @FXML
    private void onTvPanel() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("ontv");
    }

    @FXML
    private void moviesPanel() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("movies");
    }

    @FXML
    private void mediaPanel() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("media");
    }

    /**
     * Pressing the current panel plays nothing and keeps the current view.
     */
    @FXML
    private void newsOnPanel() throws IOException {
    }

    /**
     * goLeft reaches the same target as mediaPanel, and goRight the same as socialPanel.
     */
    @FXML
    private void goLeft() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("media");
    }

    @FXML
    private void goRight() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("social");
    }
}
