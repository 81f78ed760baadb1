/*
 * Runs the movies panel. Panel handlers play the move sound and pass a view name to App.setRoot,
 * while movie1 loads the video player, shows it through App.setRootEx and gives its controller the
 * key Movie1. Left and right place this panel between the on-TV and media panels.
 */
package com.jalneria.simulator;

import java.io.IOException;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.media.AudioClip;

public class MoviesController {

    @FXML
    private void socialPanel() throws IOException {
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

    /**
     * Selecting the panel already shown does nothing, with no sound and no reload.
     */
    @FXML
    private void moviesPanel() throws IOException {

    }

    @FXML
    private void mediaPanel() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("media");
    }

    @FXML
    private void newsOnPanel() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("newson");
    }

    @FXML
    private void movie1() throws IOException {
        // load runs before getController because the video player controller is created during
        // load. setData then configures the instance whose view was just shown.
        FXMLLoader loader = new FXMLLoader(getClass().getResource("videoplayer.fxml"));
        App.setRootEx(loader.load());
        VideoPlayerController controller = loader.getController();
        controller.setData("Movie1");
    }

    @FXML
    private void goLeft() throws IOException {
        // goLeft and goRight lead to the same targets as onTvPanel and mediaPanel, each with the
        // move sound.
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("ontv");
    }

    @FXML
    private void goRight() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("media");
    }
}
