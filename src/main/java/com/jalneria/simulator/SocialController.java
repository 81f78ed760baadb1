/*
 * Drives the Social panel: panel and arrow handlers play the shared move sound and switch to the
 * named scene through App.setRoot, and four content tiles open an embedded video page. Each tile
 * loads webapp.fxml itself instead of calling setRoot by name, so it can reach the loaded
 * WebAppController and pass it the page address.
 */
package com.jalneria.simulator;

import java.io.IOException;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.media.AudioClip;

public class SocialController {

    /**
     * Does nothing, so choosing this panel while on it neither plays the sound nor reloads the
     * scene.
     */
    @FXML
    private void socialPanel() throws IOException {

    }

    @FXML
    private void gamePanel() throws IOException {
        // Every switch plays move_panel.wav from this class's package; if the resource is missing,
        // getResource returns null and toExternalForm throws before the scene changes.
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

    @FXML
    private void newsOnPanel() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("newson");
    }


        @FXML
    private void content1() throws IOException {
        // getController returns the controller only after load has built it, so load must come
        // first; the new root is already shown when setData runs.
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        WebAppController controller = loader.getController();
        // The first argument is the page the web view opens; content2 to content4 differ from this
        // one only in that address.
        controller.setData("https://www.youtube.com/embed/9dxUDBCK2Uo?autoplay=1", 1);
    }
        @FXML
    private void content2() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        WebAppController controller = loader.getController();
        controller.setData("https://www.youtube.com/embed/qfnUI8pTAqw?autoplay=1", 1);
    }
        @FXML
    private void content3() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        WebAppController controller = loader.getController();
        controller.setData("https://www.youtube.com/embed/5upTJFpc5j8?autoplay=1", 1);
    }
        @FXML
    private void content4() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        WebAppController controller = loader.getController();
        controller.setData("https://www.youtube.com/embed/m_8EkTIeHso?autoplay=1", 1);
    }

    @FXML
    private void goLeft() throws IOException {
        // The arrows step between neighbouring panels: left to newson, right to game.
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("newson");
    }

    @FXML
    private void goRight() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("game");
    }

}
