/*
 * Shows one picture in imagev. setData picks a bundled sample image by key, and any other key lets
 * the user pick a file through a file dialog instead. chooseMedia builds that dialog and returns
 * the chosen File or null, and backBtn returns to the media panel.
 */
package com.jalneria.simulator;

import java.io.File;
import java.io.IOException;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.FileChooser;

public class PhotoViewerController {

        @FXML private ImageView imagev;

    public void setData(String data) {
        // Keys "s1" to "s6" map to img/s01.jpg to img/s06.jpg beside this class; for example "s4"
        // loads img/s04.jpg.
        if (data == "s1") {
            Image image = new Image(getClass().getResource("img/s01.jpg").toExternalForm());
            imagev.setImage(image);
        }
        else if (data == "s2") {
            Image image = new Image(getClass().getResource("img/s02.jpg").toExternalForm());
            imagev.setImage(image);
        }
        else if (data == "s3") {
            Image image = new Image(getClass().getResource("img/s03.jpg").toExternalForm());
            imagev.setImage(image);
        }
        else if (data == "s4") {
            Image image = new Image(getClass().getResource("img/s04.jpg").toExternalForm());
            imagev.setImage(image);
        }
        else if (data == "s5") {
            Image image = new Image(getClass().getResource("img/s05.jpg").toExternalForm());
            imagev.setImage(image);
        }
        else if (data == "s6") {
            Image image = new Image(getClass().getResource("img/s06.jpg").toExternalForm());
            imagev.setImage(image);
        }
        else {
            // Passing null as the event is allowed because selectMedia never reads it.
            selectMedia(null);
        }

    }
    // When user click on ... button
    @FXML
    void selectMedia(ActionEvent event) {
        // Cancelling returns null and leaves the current image in place.
        File selectedFile = chooseMedia();
        if (selectedFile != null) {
            // Image takes a URL string, so the file path is turned into a file: URI first.
            String url = selectedFile.toURI().toString();
            Image image = new Image(url);
            imagev.setImage(image);
        }
    }
    /**
     * Also used by the video and music players. The dialog has no owner window.
     */
    static File chooseMedia() {
        // A new chooser is made on each call, so no directory chosen earlier carries over to the
        // next dialog.
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Select Media");
        return fileChooser.showOpenDialog(null);
    }
    @FXML
    private void backBtn() throws IOException {
        App.setRoot("media");
    }
}
