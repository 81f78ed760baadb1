/*
 * Drives the On TV panel. On load it fills a large preview for the channel in App.currentCh and a
 * grid of six channel tiles in two rows. Each picture comes from data/channels/res/CH_<n>.jpg
 * under the working directory, and the text comes from App.returnChName and App.returnChProg.
 * Panel and arrow handlers play the shared move sound and switch the root scene by name through
 * App.setRoot. Tile clicks write the chosen channel into the shared static App.currentCh before
 * opening the tvview scene, which reads that value when it loads.
 */
package com.jalneria.simulator;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javafx.fxml.FXML;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.media.AudioClip;
import javafx.scene.text.Text;

public class OnTvController {

    /**
     * Name and programme text of the channel held in App.currentCh, filled in initialize.
     */
    @FXML private Text tvLabel;
    @FXML private Text tvProgLabel;

    /**
     * Large preview picture of the channel in App.currentCh.
     */
    @FXML private ImageView tvView;

    //On now
    @FXML private ImageView onnow_ch1_image;
    /**
     * Each on-now pair shows a channel picture with its name; the coming-up pair for the same
     * channel reuses that picture with the programme text.
     */
    @FXML private Text onnow_ch1_label;

    @FXML private ImageView onnow_ch2_image;
    @FXML private Text onnow_ch2_label;

    @FXML private ImageView onnow_ch3_image;
    @FXML private Text onnow_ch3_label;

    @FXML private ImageView onnow_ch4_image;
    @FXML private Text onnow_ch4_label;

    @FXML private ImageView onnow_ch5_image;
    @FXML private Text onnow_ch5_label;

    @FXML private ImageView onnow_ch6_image;
    @FXML private Text onnow_ch6_label;

    //Coming up
    @FXML private ImageView comingup_ch1_image;
    @FXML private Text comingup_ch1_label;

    @FXML private ImageView comingup_ch2_image;
    @FXML private Text comingup_ch2_label;

    @FXML private ImageView comingup_ch3_image;
    @FXML private Text comingup_ch3_label;

    @FXML private ImageView comingup_ch4_image;
    @FXML private Text comingup_ch4_label;

    @FXML private ImageView comingup_ch5_image;
    @FXML private Text comingup_ch5_label;

    @FXML private ImageView comingup_ch6_image;
    @FXML private Text comingup_ch6_label;

    @FXML
    private void socialPanel() throws IOException {
        // getResource resolves res/move_panel.wav relative to this class's package; if it is
        // absent the call returns null and toExternalForm throws NullPointerException before any
        // scene change.
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        // AudioClip.play returns at once, so the sound overlaps loading the next scene.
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

    /**
     * Does nothing, so choosing this panel while on it neither plays the move sound nor reloads
     * the scene.
     */
    @FXML
    private void onTvPanel() throws IOException {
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
     * Opens the full tvview on whatever App.currentCh already holds, without the move sound.
     */
    @FXML
    private void tvPclick() throws IOException {
        App.setRoot("tvview");
    }

    @FXML
    private void goRight() throws IOException {
        // Same effect as moviesPanel: the right arrow leads to the movies panel, and the left
        // arrow below to apps.
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("movies");
    }

    @FXML
    private void goLeft() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("apps");
    }

    public void initialize() throws IOException {
        //Preview
        InputStream stream = new FileInputStream("data/channels/res/CH_" + App.currentCh + ".jpg");
        // The path is relative to the working directory; with App.currentCh 3 the preview is read
        // from data/channels/res/CH_3.jpg. Image(InputStream) reads the whole picture in its
        // constructor, so the stream can be closed on the next line.
        Image image = new Image(stream);
        stream.close();
        tvView.setImage(image);
        tvLabel.setText(App.returnChName(App.currentCh));
        tvProgLabel.setText(App.returnChProg(App.currentCh));

        //On now 1
                InputStream stream_ch1 = new FileInputStream("data/channels/res/CH_1.jpg");
                // Channels 1 to 6 are fixed here; each picture is read once and shared by that
                // channel's on-now and coming-up tiles.
                Image image_ch1 = new Image(stream_ch1);
                stream_ch1.close();
                onnow_ch1_image.setImage(image_ch1);
                onnow_ch1_label.setText(App.returnChName(1));
        //coming up 1
                comingup_ch1_image.setImage(image_ch1);
                // The coming-up row shows returnChProg text, while the on-now row shows
                // returnChName.
                comingup_ch1_label.setText(App.returnChProg(1));

        //On now 2
                InputStream stream_ch2 = new FileInputStream("data/channels/res/CH_2.jpg");
                Image image_ch2 = new Image(stream_ch2);
                stream_ch2.close();
                onnow_ch2_image.setImage(image_ch2);
                onnow_ch2_label.setText(App.returnChName(2));
        //coming up 2
                comingup_ch2_image.setImage(image_ch2);
                comingup_ch2_label.setText(App.returnChProg(2));


        //On now 3
                InputStream stream_ch3 = new FileInputStream("data/channels/res/CH_3.jpg");
                Image image_ch3 = new Image(stream_ch3);
                stream_ch3.close();
                onnow_ch3_image.setImage(image_ch3);
                onnow_ch3_label.setText(App.returnChName(3));
        //coming up 3
                comingup_ch3_image.setImage(image_ch3);
                comingup_ch3_label.setText(App.returnChProg(3));

         //On now 4
                InputStream stream_ch4 = new FileInputStream("data/channels/res/CH_4.jpg");
                Image image_ch4 = new Image(stream_ch4);
                stream_ch4.close();
                onnow_ch4_image.setImage(image_ch4);
                onnow_ch4_label.setText(App.returnChName(4));
        //coming up 4
                comingup_ch4_image.setImage(image_ch4);
                comingup_ch4_label.setText(App.returnChProg(4));

         //On now 5
                InputStream stream_ch5 = new FileInputStream("data/channels/res/CH_5.jpg");
                Image image_ch5 = new Image(stream_ch5);
                stream_ch5.close();
                onnow_ch5_image.setImage(image_ch5);
                onnow_ch5_label.setText(App.returnChName(5));
        //coming up 5
                comingup_ch5_image.setImage(image_ch5);
                comingup_ch5_label.setText(App.returnChProg(5));

        //On now 6
                InputStream stream_ch6 = new FileInputStream("data/channels/res/CH_6.jpg");
                Image image_ch6 = new Image(stream_ch6);
                stream_ch6.close();
                onnow_ch6_image.setImage(image_ch6);
                onnow_ch6_label.setText(App.returnChName(6));
        //coming up 6
                comingup_ch6_image.setImage(image_ch6);
                comingup_ch6_label.setText(App.returnChProg(6));
    }


    //On now
    @FXML
    private void onnow_ch1_click() throws IOException {
        // App.currentCh must be set before setRoot, because the tvview controller reads it while
        // the new scene loads; tile n sets channel n.
        App.currentCh = 1;
        App.setRoot("tvview");
    }

    @FXML
    private void onnow_ch2_click() throws IOException {
        App.currentCh = 2;
        App.setRoot("tvview");
    }

    @FXML
    private void onnow_ch3_click() throws IOException {
        App.currentCh = 3;
        App.setRoot("tvview");
    }

    @FXML
    private void onnow_ch4_click() throws IOException {
        App.currentCh = 4;
        App.setRoot("tvview");
    }

    @FXML
    private void onnow_ch5_click() throws IOException {
        App.currentCh = 5;
        App.setRoot("tvview");
    }

    @FXML
    private void onnow_ch6_click() throws IOException {
        App.currentCh = 6;
        App.setRoot("tvview");
    }

    //Coming up
    @FXML
    private void comingup_ch1_click() throws IOException {
        // Coming-up tiles behave exactly like the on-now tile for the same channel.
        App.currentCh = 1;
        App.setRoot("tvview");
    }

    @FXML
    private void comingup_ch2_click() throws IOException {
        App.currentCh = 2;
        App.setRoot("tvview");
    }

    @FXML
    private void comingup_ch3_click() throws IOException {
        App.currentCh = 3;
        App.setRoot("tvview");
    }

    @FXML
    private void comingup_ch4_click() throws IOException {
        App.currentCh = 4;
        App.setRoot("tvview");
    }

    @FXML
    private void comingup_ch5_click() throws IOException {
        App.currentCh = 5;
        App.setRoot("tvview");
    }

    @FXML
    private void comingup_ch6_click() throws IOException {
        App.currentCh = 6;
        App.setRoot("tvview");
    }
}
