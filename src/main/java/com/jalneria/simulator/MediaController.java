/*
 * Runs the media panel of a sliding panel menu. Panel handlers play a short move sound and then
 * pass a view name to App.setRoot. Tile handlers load a player FXML, show the loaded node through
 * App.setRootEx, and give the new player controller a source key through setData. No state is
 * shared: each call builds its own clip, loader and controller. The left and right handlers place
 * this panel between the movies panel and the news panel, which matches the neighbours the other
 * panel controllers name.
 */
package com.jalneria.simulator;

import java.io.IOException;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.media.AudioClip;

public class MediaController {

    /**
     * Each panel switch builds a new AudioClip from the move sound, resolved relative to this
     * class's package. play returns at once, so the sound overlaps the view change. If the
     * resource is missing, getResource returns null and toExternalForm throws before the view
     * changes.
     */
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

    @FXML
    private void moviesPanel() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("movies");
    }

    /**
     * Selecting the panel already shown does nothing: no sound is played and the view is not
     * reloaded.
     */
    @FXML
    private void mediaPanel() throws IOException {

    }

    @FXML
    private void newsOnPanel() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("newson");
    }

    //Media Folder Icons

    @FXML
    private void photosTab() throws IOException {
        // load must run before getController, because FXMLLoader creates the controller named in
        // the FXML during load. setData therefore reaches the instance whose view was just passed
        // to App.setRootEx. If the FXML names another controller class, the assignment throws
        // ClassCastException.
        FXMLLoader loader = new FXMLLoader(getClass().getResource("photoplayer.fxml"));
        App.setRootEx(loader.load());
        PhotoViewerController controller = loader.getController();
        controller.setData("local");
    }
    @FXML
    private void videosTab() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("videoplayer.fxml"));
        App.setRootEx(loader.load());
        VideoPlayerController controller = loader.getController();
        controller.setData("local");
    }
    @FXML
    private void musicTab() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("musicplayer.fxml"));
        App.setRootEx(loader.load());
        MusicPlayerController controller = loader.getController();
        controller.setData("local");
    }
    /**
     * The two P entries reuse the music and video player views with the keys P1 and P2 instead of
     * local. The key is their only difference from musicTab and videosTab.
     */
    @FXML
    private void clickP1() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("musicplayer.fxml"));
        App.setRootEx(loader.load());
        MusicPlayerController controller = loader.getController();
        controller.setData("P1");
    }
    @FXML
    private void clickP2() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("videoplayer.fxml"));
        App.setRootEx(loader.load());
        VideoPlayerController controller = loader.getController();
        controller.setData("P2");
    }

    // Slide show view
    @FXML
    private void s1() throws IOException {
        // The six slide show tiles s1 to s6 all open the photo player and pass their own name as
        // the key. Any difference between them lies in how PhotoViewerController.setData treats
        // that key.
        FXMLLoader loader = new FXMLLoader(getClass().getResource("photoplayer.fxml"));
        App.setRootEx(loader.load());
        PhotoViewerController controller = loader.getController();
        controller.setData("s1");
    }
    @FXML
    private void s2() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("photoplayer.fxml"));
        App.setRootEx(loader.load());
        PhotoViewerController controller = loader.getController();
        controller.setData("s2");
    }
    @FXML
    private void s3() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("photoplayer.fxml"));
        App.setRootEx(loader.load());
        PhotoViewerController controller = loader.getController();
        controller.setData("s3");
    }
    @FXML
    private void s4() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("photoplayer.fxml"));
        App.setRootEx(loader.load());
        PhotoViewerController controller = loader.getController();
        controller.setData("s4");
    }
    @FXML
    private void s5() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("photoplayer.fxml"));
        App.setRootEx(loader.load());
        PhotoViewerController controller = loader.getController();
        controller.setData("s5");
    }
    @FXML
    private void s6() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("photoplayer.fxml"));
        App.setRootEx(loader.load());
        PhotoViewerController controller = loader.getController();
        controller.setData("s6");
    }

    /**
     * Arrow navigation leads to the same targets as moviesPanel and newsOnPanel, with the same
     * move sound.
     */
    @FXML
    private void goLeft() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("movies");
    }

    @FXML
    private void goRight() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("newson");
    }
}
