/*
 * Drives the games screen: panel handlers play the move_panel clip and switch the shared scene's
 * root, four game tiles open fixed web addresses in the webapp view, and invokeOperation opens the
 * launcher view. Each web tile installs the webapp root before passing its address to that view's
 * controller.
 */
package com.jalneria.simulator;

import java.io.IOException;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.media.AudioClip;

public class GameController {
    /**
     * A new AudioClip is created on every press and started just before setRoot swaps the view.
     */
    @FXML
    private void socialPanel() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("social");
    }
    /**
     * Empty because the games screen is already shown.
     */
    @FXML
    private void gamePanel() throws IOException {}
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

    /**
     * Same load, set root, then setData order as the web tiles in AppsController, but these pass 2
     * as the second argument instead of 3.
     */
    @FXML
    private void app1() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("http://cdn.metrological.com/static/html_apps/com.gametree.tv.Tetris/v_02/apps/tetris/2.111/index.html", 2);
    }
    @FXML
    private void app2() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://play.famobi.com/cut-the-rope/A-FAMOBI-COM", 2);
    }
    @FXML
    private void app3() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://simulator-host.example/services/simulator/games/doodle-jump/index", 2);
    }
    @FXML
    private void app4() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://www.bubbleshooter.com/games/bubbleshooter-game/", 2);
    }

    /**
     * The launcher view becomes the root before preventClose is called on its controller.
     */
    @FXML
    private void invokeOperation() throws IOException{
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        
        FXMLLoader loader = new FXMLLoader(getClass().getResource("launcher.fxml"));
        App.setRootEx(loader.load());
        
        launcherController controller = loader.getController();
        controller.preventClose();
    }

    /**
     * In the screen ring social sits left of game and apps sits right of it.
     */
    @FXML
    private void goLeft() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("social");
    }
    @FXML
    private void goRight() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("apps");
    }
}
