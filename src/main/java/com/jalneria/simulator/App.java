/*
 * Boots the JavaFX window and owns the single Scene that every view shares. start checks
 * data/channels/channels.json, picks the first view from flag files in data/ (a flag is on only
 * when it holds 1), may play a power-on sound, shows the window, then tests the network and binds
 * the V key to an overlay. Controllers change screens through setRoot or setRootEx, which swap the
 * root of that same Scene, so its 1280x720 size and key handler carry over.
 */
package com.jalneria.simulator;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.Pane;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.text.Font;
import javafx.stage.Stage;

import org.json.JSONObject;

/**
 * JavaFX App
 */
public class App extends Application {

    /**
     * Assigned in start; setRoot, setRootEx, overlay and disposeOverlay all act on it, so none of
     * them may run before start has set it.
     */
    private static Scene scene;
    private static MediaPlayer mediaPlayer;
    /**
     * Channel numbers are 1-based: returnChName and returnChProg subtract one, so channel 1 reads
     * array entry 0.
     */
    public static int currentCh = 1;
    public static int maxCh = 6;
    public static JSONObject channelsJson;
    /**
     * How long the connection tests wait, in milliseconds, for the connect and again for the reply.
     */
    static final int NET_TEST_TIMEOUT = 5000;

    @Override
    public void start(@SuppressWarnings("exports") Stage stage) throws IOException, URISyntaxException {
        stage.setTitle("Simulator");
        stage.getIcons().add(new Image(App.class.getResourceAsStream("img/logo.png"))); //app icon
        stage.setResizable(false);
        Font.loadFont(App.class.getResource("res/font/shadow_eu.ttf").toExternalForm(), 10);

        //read channels json
        try {
            // readFileContent never throws; a missing file yields text starting with "Error
            // reading file: ", which the JSONObject constructor rejects, so a missing file and a
            // malformed file both land in the catch below.
            channelsJson = new JSONObject(App.readFileContent("data/channels/channels.json"));
            maxCh = channelsJson.getInt("max_channels");
            if (maxCh < 6){
                Alert alert = new Alert(Alert.AlertType.ERROR);
                alert.setTitle("Simulator");
                alert.setHeaderText("Error: There cannot be less than 6 channels specified in the channels.json file. The simulator cannot continue.");
                alert.showAndWait();
                Platform.exit();
                System.exit(0);
            }
        } catch (Exception e) {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Simulator");
            alert.setHeaderText("Error: channels.json file is invalid or missing. The simulator cannot continue.");
            alert.showAndWait();
            Platform.exit();
            System.exit(0);
        }
        // Fetching entry maxCh-1 proves the array holds at least maxCh channels: with max_channels
        // 8 it needs index 7, so an array of 7 entries throws and stops the app here.
        try {
            channelsJson.getJSONArray("channels").getJSONObject(maxCh-1);
        } catch (Exception e) {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Simulator");
            alert.setHeaderText("Error: The max channels value is higher than the amount of defined channels in channels.json\n" + 
            "Or the channels array is invalid or missing. The simulator cannot continue.");
            alert.showAndWait();
            Platform.exit();
            System.exit(0);
        }

        String bootLogoFilePath = "data/bootLogo.txt";
        // trim drops the newline readFileContent adds after each line, so a file holding just 1
        // equals "1"; any other content, including a read error message, counts as off.
        String bootLogoFileContent = App.readFileContent(bootLogoFilePath).trim(); //bootlogo

        String setupDoneFilePath = "data/setupDone.txt";
        String setupDoneFileContent = App.readFileContent(setupDoneFilePath).trim(); //setup done or not

        String melodyFilePath = "data/melodyEnabled.txt";
        String melodyFileContent = App.readFileContent(melodyFilePath).trim(); //power on melody

        if (melodyFileContent.equals("1")){
            System.out.println("Play startup sound...");
            Media sound = new Media(App.class.getResource("res/TV_1_power_on_192.mp3").toExternalForm());
            mediaPlayer = new MediaPlayer(sound);
            mediaPlayer.play();
        }

        if(setupDoneFileContent.equals("1")){
            if(bootLogoFileContent.equals("1")){ //bootlogo configured
                    System.out.println("Playing bootlogo..");
                    //video loaded
                    FXMLLoader loader = new FXMLLoader(App.class.getResource("video.fxml"));
                    // A separate loader is used here instead of loadFXML because mode must be set
                    // on the controller this loader created.
                    scene = new Scene(loader.load(), 1280, 720);
                    VideoController controller = loader.getController();
                    controller.mode(1); //bootlogo
            }else{
                scene = new Scene(loadFXML("ontv"), 1280, 720); //default - leads to onTV
            }

        }else
            {   //setup not done yet
                //video loaded
                FXMLLoader loader = new FXMLLoader(App.class.getResource("video.fxml"));
                scene = new Scene(loader.load(), 1280, 720);
                VideoController controller = loader.getController();
                controller.mode(0);
        }
        stage.setScene(scene);
        stage.show();

        // This runs on the FX thread after show(), so the window waits until the connect succeeds
        // or fails, or NET_TEST_TIMEOUT passes; a failure only informs the user.
        System.out.println("Connection test in progress...");
        try {
            // The fixed address cannot raise MalformedURLException, and that case is rethrown
            // unchecked; any connect or read failure, including a timeout, goes to the information
            // dialog.
            URL url = new URI("http://www.google.com").toURL();
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(NET_TEST_TIMEOUT);
            conn.setReadTimeout(NET_TEST_TIMEOUT);
            conn.connect();
            conn.getInputStream().close();
        } catch (MalformedURLException ex) {
            throw new RuntimeException(ex);
        } catch (IOException ex) {
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Simulator");
            alert.setHeaderText("Internet connection failed.\n" + 
            "To work properly, the simulator needs an internet connection. Some parts will not work properly while you are disconnected.");
            alert.showAndWait();
        }
    

        //events
        scene.setOnKeyPressed(event -> {
            // The handler sits on the Scene, not on a root, so V keeps working after any setRoot;
            // an IOException from loading the overlay is only printed.
            if(event.getCode() == KeyCode.V){
                try {
                    System.out.println("V - Start overlay voice");
                    overlay("voice.fxml");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } 
        });
    }

    
    /**
     * Adds the fxml view on top of the current root's mainPane. The duplicate check and
     * disposeOverlay find the overlay by the id overlayRoot, so the loaded view must contain a
     * node with that id; roots without mainPane only log a message.
     */
    private void overlay(String fxml) throws IOException {
        Pane mainPane = (Pane)scene.getRoot().lookup("#mainPane");
        if(mainPane != null) {
            if(mainPane.lookup("#overlayRoot") == null) {
                Pane view = FXMLLoader.load(App.class.getResource(fxml));
                mainPane.getChildren().add(view);
            } else {
                System.out.println("Overlay already open!");
            }
        } else {
            System.out.println("This scene has no mainPane!");
        }
    }
    /**
     * Requires the current root to contain mainPane; with no overlay open, remove gets null and
     * changes nothing.
     */
    static void disposeOverlay() throws IOException{
        Pane mainPane = (Pane)scene.getRoot().lookup("#mainPane");
        mainPane.getChildren().remove(mainPane.lookup("#overlayRoot"));
    }

    static void setRoot(String fxml) throws IOException {
        scene.setRoot(loadFXML(fxml));
    }
    /**
     * For callers that built the view with their own FXMLLoader so they can reach its controller
     * after setting the root.
     */
    static void setRootEx(Parent root) throws IOException {
        scene.setRoot(root);
    }

    /**
     * Appends a newline after every line, so a one-line file 1 comes back as "1\n". On an I/O
     * error it returns the lines read so far plus "Error reading file: " and the message, instead
     * of throwing.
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

    private static Parent loadFXML(String fxml) throws IOException {
        FXMLLoader fxmlLoader = new FXMLLoader(App.class.getResource(fxml + ".fxml"));
        return fxmlLoader.load();
    }

    public static void main(String[] args) {
        launch();
    }

    /**
     * Rereads channels.json on each call, so edits show up without a restart; if the reparse
     * fails, the last parsed channelsJson is used. A ch beyond the array throws JSONException.
     */
    public static String returnChName(int ch){
        try {
            channelsJson = new JSONObject(App.readFileContent("data/channels/channels.json"));
        } catch (Exception e) {
            System.out.println("Channels Json error!");
        }
        JSONObject channel = channelsJson.getJSONArray("channels").getJSONObject(ch-1);
        return channel.getString("name");
    }
    /**
     * Same lookup as returnChName, returning the program field of that channel.
     */
    public static String returnChProg(int ch){
        try {
            channelsJson = new JSONObject(App.readFileContent("data/channels/channels.json"));
        } catch (Exception e) {
            System.out.println("Channels Json error!");
        }
        JSONObject channel = channelsJson.getJSONArray("channels").getJSONObject(ch-1);
        return channel.getString("program");
    }

}
