/*
 * Runs the full-screen TV view for the channel in the shared App.currentCh. It shows that
 * channel's picture and slides in a channel banner with number, name and programme, then hides it
 * again after a timer. Channel up and down wrap between 1 and App.maxCh and redraw through
 * updateTvView. Remote-menu and source panes are toggled by visibility, while other choices switch
 * scenes through App.setRoot. Timed steps go through delay, which sleeps on a background thread
 * and runs its callback back on the JavaFX thread.
 */
package com.jalneria.simulator;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javafx.animation.TranslateTransition;
import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.media.AudioClip;
import javafx.scene.text.Text;
import javafx.util.Duration;

public class TvViewController
{
    @FXML private Pane rcMenuPane;
    @FXML private Pane noSignalPane;
    @FXML private Pane sourcePane;

    @FXML private Text rcLabel;

    //TV playing information
    @FXML private ImageView tvImage;
    @FXML private ImageView tv_chJog;
    @FXML private Text tv_chTitle;
    @FXML private Text tv_chNum;
    @FXML private Text tv_chSource;
    @FXML private Text tv_chName;
    @FXML private Text tv_chGroup;

    @FXML private ImageView tv_chUpBtn;
    @FXML private ImageView tv_chDnBtn;
    @FXML private Pane tvGroup_boundaryPane;
    /**
     * True from the start of showTvGroup until the hide animation finishes; tvViewClicked uses it
     * to avoid stacking a second banner and timer.
     */
    public boolean tvGroup_shown;

    public void initialize() throws IOException{
        // Set no signal.
        if (noSignalPane != null) {
            // FXML leaves a field null when the loaded layout has no element with that fx:id, so
            // these checks let layouts without the no-signal pane or TV image load. The no-signal
            // pane appears 2000 ms after load.
            delay(2000, () -> noSignalPane.setVisible(true));
        }

        // Update tv view
        if (tvImage != null) {
        InputStream stream = new FileInputStream("data/channels/res/CH_" + App.currentCh + ".jpg");
        Image img = new Image(stream);
        stream.close();
        tvImage.setImage(img);
        // The banner is shown on load and slid out again after 4000 ms.
        showTvGroup();
        delay(4000, () -> hideTvGroup());
        }
    }

    public void updateTvView() throws IOException {
        InputStream stream = new FileInputStream("data/channels/res/CH_" + App.currentCh + ".jpg");
        Image img = new Image(stream);
        stream.close();
        tvImage.setImage(img);

        tv_chNum.setText(String.valueOf(App.currentCh));
        tv_chName.setText(App.returnChName(App.currentCh));
        tv_chTitle.setText(App.returnChProg(App.currentCh));
    }

    public void showTvGroup() throws IOException {
        tvGroup_shown = true;
        updateTvView();
        tvGroup_boundaryPane.setVisible(true);
        // layoutX is reset to 270 and the slide moves translateX by -100, so the jog ends drawn at
        // x 170; hideTvGroup moves it back by +100, returning translateX to 0 when each show is
        // matched by one hide.
        tv_chJog.setLayoutX(270);
        tv_chJog.setVisible(true);
        TranslateTransition transition = new TranslateTransition();
        transition.setDuration(Duration.seconds(0.3));
        transition.setNode(tv_chJog);
        transition.setByX(-100);
        transition.setCycleCount(1);
        transition.setAutoReverse(false);
        transition.play();
        // The text fields appear only once the slide-in has finished.
        transition.setOnFinished(event -> {
            tv_chTitle.setVisible(true);
            tv_chNum.setVisible(true);
            tv_chSource.setVisible(true);
            tv_chName.setVisible(true);
            tv_chGroup.setVisible(true);
        });
    }

    public void hideTvGroup() {
        TranslateTransition transition = new TranslateTransition();
        transition.setDuration(Duration.seconds(0.3));
        transition.setNode(tv_chJog);
        transition.setByX(100);
        transition.setCycleCount(1);
        transition.setAutoReverse(false);
        transition.play();
        transition.setOnFinished(event -> {
            tvGroup_boundaryPane.setVisible(false);
            tv_chJog.setVisible(false);
            tv_chTitle.setVisible(false);
            tv_chNum.setVisible(false);
            tv_chSource.setVisible(false);
            tv_chName.setVisible(false);
            tv_chGroup.setVisible(false);
            tv_chUpBtn.setVisible(false);
            tv_chDnBtn.setVisible(false);
            // The flag clears only after the slide-out ends, so a click during the 0.3 s animation
            // is still treated as already shown.
            tvGroup_shown = false;
        });
    }

    public void tvViewClicked() throws IOException {
        if (!tvGroup_shown) {
            showTvGroup();
            // After a click the banner stays for 6000 ms, longer than the 4000 ms after load.
            delay(6000, () -> hideTvGroup());
        } else {
            System.out.println("Tv group already shown!");
        }
    }

    public void rClick() throws IOException {
        rcMenuPane.setVisible(true);
    }

    public void chUp() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/5_Volch.wav").toExternalForm());
        clip1.play();
        // Wraps around: with App.maxCh 6, channel 6 goes to 1, and chDn below takes 1 to 6.
        if (App.currentCh == App.maxCh) {
            App.currentCh = 1;
        }
        else {
        App.currentCh++;
        }
        updateTvView();
    }

    public void chDn() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/5_Volch.wav").toExternalForm());
        clip1.play();
        if (App.currentCh == 1) {
            App.currentCh = App.maxCh;
        }
        else {
            App.currentCh--;
        }
        updateTvView();
    }

    public void tvGroupMouseEnter() {
        // These buttons stay visible until hideTvGroup's slide-out finishes.
        tv_chUpBtn.setVisible(true);
        tv_chDnBtn.setVisible(true);
    }

    public void rc_menu_click() throws IOException {
        App.setRoot("menu-network");
    }

    public void rc_menu_hover() throws IOException {
        rcLabel.setText("Menu");
    }

    public void rc_back_click() throws IOException {
        rcMenuPane.setVisible(false);
    }

    public void rc_back_hover() throws IOException {
        rcLabel.setText("Back");
    }

    public void rc_source_click() throws IOException {
        rcMenuPane.setVisible(false);
        sourcePane.setVisible(true);
    }

    public void rc_source_hover() throws IOException {
        rcLabel.setText("Source");
    }

    public void rc_smart_click() throws IOException {
        App.setRoot("ontv");
    }

    public void rc_smart_hover() throws IOException {
        rcLabel.setText("Smart Hub");
    }

    public void rc_power_click() throws IOException {
        // Platform.exit ends the JavaFX toolkit and System.exit(0) ends the JVM, including any
        // delay thread still sleeping.
        Platform.exit();
        System.exit(0);
    }

    public void rc_power_hover() throws IOException {
        rcLabel.setText("Power Off");
    }

    public void UnavSource() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Simulator");
        alert.setHeaderText("This source is not connected. Please check the connection again.");
        // showAndWait blocks until the user closes the dialog.
        alert.showAndWait();
    }

    public void TvSource() throws IOException {
        App.setRoot("tvview");
    }
    public void screenMirrroring() throws IOException {
        sourcePane.setVisible(false);
        App.setRoot("screenmirroring");
    }

    public void ExtSource() throws IOException {
        App.setRoot("tvview_ext");
        sourcePane.setVisible(false);
        if (noSignalPane != null) {
            noSignalPane.setVisible(false);
            delay(2000, () -> noSignalPane.setVisible(true));
        }
    }

    public void CloseSource() {
        sourcePane.setVisible(false);
    }

    public static void delay(long millis, Runnable continuation) {
        // The Task only sleeps; its succeeded handler runs on the JavaFX Application Thread, so
        // the continuation may change scene nodes.
        Task<Void> sleeper = new Task<Void>() {
            @Override
            protected Void call() throws Exception {
                // An interrupt is swallowed and the task still succeeds, so the continuation then
                // runs early rather than never.
                try { Thread.sleep(millis); } catch (InterruptedException e) { }
                return null;
            }
        };
        sleeper.setOnSucceeded(event -> continuation.run());
        // Each call starts its own thread.
        new Thread(sleeper).start();
    }

}
