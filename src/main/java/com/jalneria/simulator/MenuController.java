/*
 * Drives the settings menu screens. One MenuController class serves several FXML views, and each
 * load makes a fresh instance. Its @FXML fields are filled only when that view declares a matching
 * fx:id, so a handler works only from a view holding the nodes it touches. Click handlers switch
 * views through App.setRoot, or load a view and configure its controller; hover handlers fill the
 * tip image and text. Two toggles keep their state in one-character files under a data directory
 * relative to the working directory and read it back through readFileContent. The reset action
 * deletes those files and setupDone.txt, then ends the process.
 */
package com.jalneria.simulator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Optional;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.text.Text;

public class MenuController {
    /**
     * exit leaves the menu for the tvview view; each _cat method below opens one menu category
     * view.
     */
    public void exit() throws IOException {
        App.setRoot("tvview");
    }

    /**
     * Hint area: hover handlers replace its image and text and nothing clears them, so a tip stays
     * until another hover replaces it.
     */
    @FXML private ImageView tipImage;
    @FXML private Text tipText;

    public void net_cat() throws IOException {
        App.setRoot("menu-network");
    }

    public void smart_cat() throws IOException {
        App.setRoot("menu-smart");
    }

    public void general_cat() throws IOException {
        App.setRoot("menu-general");
    }

    public void help_cat() throws IOException {
        App.setRoot("menu-help");
    }

    // I. Network Menu
    public void net_1_click() throws IOException {
        // The status view gets its own MenuController instance, so the test is started on that
        // instance after load. This instance's nettest_label is null unless the current view
        // declares it.
        FXMLLoader loader = new FXMLLoader(getClass().getResource("menu-network-status.fxml"));
        App.setRootEx(loader.load());
        MenuController controller = loader.getController();
        controller.nettest_retry();
    }

    public void net_1_hover(){
        Image image = new Image(getClass().getResource("img/net.png").toExternalForm());
        tipImage.setImage(image);
        tipText.setText("Check current network and Internet status.");
    }



    @FXML private ImageView nettest_img;
    @FXML private Text nettest_label;

    /**
     * The test runs on a background thread, so the "in progress" text is drawn and the window
     * stays responsive; the result is shown from the FX thread. The connect and the reply each
     * wait at most App.NET_TEST_TIMEOUT.
     */
    public void nettest_retry() {
        nettest_label.setText("Connection test in progress...");
        new Thread(() -> {
            try{
                URL url = new URI("http://www.google.com").toURL();
                URLConnection conn = url.openConnection();
                conn.setConnectTimeout(App.NET_TEST_TIMEOUT);
                conn.setReadTimeout(App.NET_TEST_TIMEOUT);
                conn.connect();
                // getInputStream makes the connection send the request and wait for the reply. A
                // timeout, an unreachable host or an HTTP error status therefore all end in the
                // IOException branch below. The stream is closed at once because only success
                // matters.
                conn.getInputStream().close();

                // Image and label changes go through Platform.runLater because JavaFX nodes may be
                // changed only on the FX application thread.
                Platform.runLater(() -> {
                    Image image = new Image(getClass().getResource("img/net_test_2.png").toExternalForm());
                    nettest_img.setImage(image);
                    nettest_label.setText("You are connected to the Internet. If you have any problems using online services, please contact your Internet service provider.");
                });
            }catch (MalformedURLException | URISyntaxException e) {
                // The address is a constant, so this branch cannot run as written. If it did, the
                // RuntimeException would end only the background thread and the label would keep
                // its in-progress text.
                throw new RuntimeException(e);
            } catch (IOException e) {
                Platform.runLater(() -> {
                    Image image = new Image(getClass().getResource("img/net_test_3.png").toExternalForm());
                    nettest_img.setImage(image);
                    nettest_label.setText("Cannot connect to the Internet. Check your connection and settings. If further problems occur, please contact your Internet service provider.");
                });
            }
        }).start();
    }

    public void nettest_close() throws IOException {
        App.setRoot("menu-network");
    }

    //II. Smart Hub Menu
    public void smart_1_click() throws IOException {
        App.setRoot("apps");
    }

    /**
     * Sets only the text, so the tip image keeps whatever the previous hover showed.
     */
    public void smart_1_hover(){
        tipText.setText("Opens the Smart Hub.");
    }

    //III. General Menu
    public void general_1_click() throws IOException {
        App.setRoot("wizard1");
    }

    public void general_1_hover(){
        Image image = new Image(getClass().getResource("img/plugplay.png").toExternalForm());
        tipImage.setImage(image);
        tipText.setText("Re-run the initial setup process.");
    }

    public void general_2_click() throws IOException {
        String melodyFilePath = "data/melodyEnabled.txt";
        // Toggle rule: trimmed content equal to "1" flips to "0", and anything else flips to "1".
        // This includes the error text readFileContent returns for a missing file. Example: a file
        // holding 1 reads as "1\n", trims to "1" and is overwritten with 0. A missing file reads
        // as "Error reading file: ...", so the else branch creates data/ and writes 1.
        String melodyFileContent = readFileContent(melodyFilePath).trim();
        if (melodyFileContent.equals("1")) {
            File file = new File(melodyFilePath);
            // FileWriter truncates the file, so the new digit replaces the old one rather than
            // being appended.
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("0"); // Replace to 0
                System.out.println("write data melodyEnabled Replace to 0");
                melodyStatusLabel.setText("Off");
            }
        } else {
            File dataDir = new File("data");
            if (!dataDir.exists()) {
                // If the directory cannot be made, createNewFile below throws an IOException and
                // the handler ends before the label changes.
                dataDir.mkdirs();
            }
            File file = new File(melodyFilePath);
            if (!file.exists()) {
                // createNewFile returns false if the file appeared after the exists check; then
                // nothing is written and the label keeps its old text.
                if (file.createNewFile()) {
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.write("1");
                        System.out.println("write data melodyEnabled Create to 1");
                        melodyStatusLabel.setText("On");
                    }
                }
            } else {
                try (FileWriter writer = new FileWriter(file)) {
                    writer.write("1");
                    System.out.println("write data melodyEnabled Replace to 1");
                    melodyStatusLabel.setText("On");
                }
            }
        }
    }

    @FXML private Text melodyStatusLabel;
    /**
     * Reading the file on each hover keeps the label in step with the stored value. A missing file
     * shows Off, the same state the click handler treats as off.
     */
    public void general_2_hover(){
        String melodyFilePath = "data/melodyEnabled.txt";
        String melodyFileContent = readFileContent(melodyFilePath).trim();
        if (melodyFileContent.equals("1")) {
            melodyStatusLabel.setText("On");
        }else{
            melodyStatusLabel.setText("Off");
        }
        Image image = new Image(getClass().getResource("img/Bootlogo.png").toExternalForm());
        tipImage.setImage(image);
        tipText.setText("Change whether a sound is played upon turning the TV on.");

    }

    public void general_3_click() throws IOException {
        // Same toggle rule as general_2_click, applied to data/bootLogo.txt and shown in
        // logoStatusLabel.
        String bootLogoFilePath = "data/bootLogo.txt";
        String bootLogoFileContent = readFileContent(bootLogoFilePath).trim();
        if (bootLogoFileContent.equals("1")) {
            File file = new File(bootLogoFilePath);
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("0"); // Replace to 0
                System.out.println("write data bootLogo Replace to 0");
                logoStatusLabel.setText("Off");
            }
        } else {
            File dataDir = new File("data");
            if (!dataDir.exists()) {
                dataDir.mkdirs();
            }
            File file = new File(bootLogoFilePath);
            if (!file.exists()) {
                if (file.createNewFile()) {
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.write("1");
                        System.out.println("write data bootLogo Create to 1");
                        logoStatusLabel.setText("On");
                    }
                }
            } else {
                try (FileWriter writer = new FileWriter(file)) {
                    writer.write("1");
                    System.out.println("write data bootLogo Replace to 1");
                    logoStatusLabel.setText("On");
                }
            }
        }
    }

    @FXML private Text logoStatusLabel;
    public void general_3_hover(){
        String bootLogoFilePath = "data/bootLogo.txt";
        String bootLogoFileContent = readFileContent(bootLogoFilePath).trim();
        if (bootLogoFileContent.equals("1")) {
            logoStatusLabel.setText("On");
        }else{
            logoStatusLabel.setText("Off");
        }
        Image image = new Image(getClass().getResource("img/Bootlogo.png").toExternalForm());
        tipImage.setImage(image);
        tipText.setText("Enable/disable displaying the logo while the TV starts up.");
    }

    //IV. Help Menu
    public void help_1_click() throws IOException {
        App.setRoot("menu-help-selfdiag");
    }

    public void help_1_hover(){
        Image image = new Image(getClass().getResource("img/self_diagnosis.png").toExternalForm());
        tipImage.setImage(image);
        tipText.setText("Diagnose your TV for picture- and sound-related issues.");
    }

    public void sdiag_1_click() throws IOException {
        // Loads the self diagnosis view and passes "picture" to the controller created by this
        // load; sdiag_2_click does the same with "sound".
        FXMLLoader loader = new FXMLLoader(getClass().getResource("selfdiag.fxml"));
        App.setRootEx(loader.load());
        SelfDiagController controller = loader.getController();
        controller.setData("picture");
    }

    public void sdiag_1_hover(){
        Image image = new Image(getClass().getResource("img/picture_test.png").toExternalForm());
        tipImage.setImage(image);
        tipText.setText("Test your TV's picture. Perform this test when you experience a problem with your TV's picture.");
    }

    public void sdiag_2_click() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("selfdiag.fxml"));
        App.setRootEx(loader.load());
        SelfDiagController controller = loader.getController();
        controller.setData("sound");
    }

    public void sdiag_2_hover(){
        Image image = new Image(getClass().getResource("img/sound_test.png").toExternalForm());
        tipImage.setImage(image);
        tipText.setText("Test your TV's sound. Perform this test when you experience a problem with your TV's sound.");
    }

    public void help_2_click() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        WebAppController controller = loader.getController();
        // Hands the web view's controller the manual page address and the number 8 through
        // setData, after load has created that controller.
        controller.setData("https://tvsim.example/services/simulator/emanual/index.html", 8);
    }

    public void help_2_hover(){
        Image image = new Image(getClass().getResource("img/Bootlogo.png").toExternalForm());
        tipImage.setImage(image);
        tipText.setText("You can read about and learn how to use your TV's features.");
    }

    public void help_3_click() throws IOException {
        App.setRoot("menu-help-contact");
    }

    public void help_3_hover(){
        Image image = new Image(getClass().getResource("img/Bootlogo.png").toExternalForm());
        tipImage.setImage(image);
        tipText.setText("Get contact information and information about the software and product.");
    }

    public void contactClose() throws IOException {
        App.setRoot("menu-help");
    }

    public void help_4_click(){
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
        alert.setTitle("Simulator");
        alert.setHeaderText("Reset Simulator");
        alert.setContentText("Are you sure? All data will be deleted. The simulator will be closed and will have to be restarted manually.");
        // showAndWait blocks until the dialog closes. Only the OK button starts the reset; any
        // other button leaves every file in place.
        Optional<ButtonType> result = alert.showAndWait();
        if (result.get() == ButtonType.OK){
            System.out.println("RESET data start");
            // After these deletes, both toggles read their missing file as off. Platform.exit
            // followed by System.exit(0) ends the process without returning to the menu.
            delFile("data/setupDone.txt");
            delFile("data/melodyEnabled.txt");
            delFile("data/bootLogo.txt");
            Platform.exit();
            System.exit(0);
        }
    }

    public void help_4_hover(){
        Image image = new Image(getClass().getResource("img/self_diagnosis_reset.png").toExternalForm());
        tipImage.setImage(image);
        tipText.setText("Reset all settings to the factory default settings except for the network settings.");
    }

    /**
     * Outcomes are reported on standard output only. The method never throws, so the reset goes on
     * to the next file even when a delete fails.
     */
    public void delFile(String path){
        File file = new File(path);
        if (file.exists()) {
            if (file.delete()) {
                System.out.println("File deleted successfully.");
            } else {
                System.out.println("Failed to delete the file.");
            }
        } else {
            System.out.println("File does not exist.");
        }
    }

    /**
     * Returns every line with a newline appended, so callers trim before comparing. On an
     * IOException it returns the text read so far, followed by "Error reading file: " and the
     * message; it never returns null or throws. For a missing file the FileReader constructor
     * fails first, so only the error text comes back.
     */
    public static String readFileContent(String filePath) {
        StringBuilder content = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }
        } catch (IOException e) {
            content.append("Error reading file: ").append(e.getMessage());
        }
        return content.toString();
    }
}
