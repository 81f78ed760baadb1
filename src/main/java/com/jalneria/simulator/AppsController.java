/*
 * Drives the apps screen: its handlers play a panel sound and switch the shared scene to another
 * screen, or open a page inside the webapp view, and initialize fills six configurable slots from
 * data/apps/customApps.json. Fixed tiles pass a constant string to WebAppController.setData;
 * custom tiles pass the url field of their JSON entry, read again at click time from mainJson. The
 * click handlers therefore depend on initialize having parsed that file.
 */
package com.jalneria.simulator;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.media.AudioClip;
import javafx.scene.text.Text;

import org.json.JSONObject;

public class AppsController {
    /**
     * Six slots, each a Pane with a name Text and an icon ImageView, injected by FXMLLoader
     * through matching fx:id values; slot n is driven by entry n-1 of the customApps array.
     */
    @FXML private Pane customApp1;
    @FXML private Text customApp1_name;
    @FXML private ImageView customApp1_image;
    @FXML private Pane customApp2;
    @FXML private Text customApp2_name;
    @FXML private ImageView customApp2_image;
    @FXML private Pane customApp3;
    @FXML private Text customApp3_name;
    @FXML private ImageView customApp3_image;
    @FXML private Pane customApp4;
    @FXML private Text customApp4_name;
    @FXML private ImageView customApp4_image;
    @FXML private Pane customApp5;
    @FXML private Text customApp5_name;
    @FXML private ImageView customApp5_image;
    @FXML private Pane customApp6;
    @FXML private Text customApp6_name;
    @FXML private ImageView customApp6_image;
    /**
     * Parsed customApps.json, or null when parsing failed; only initialize assigns it.
     */
    public JSONObject mainJson;
    
    /**
     * Builds a new AudioClip on each press, plays it and switches the root to social; the other
     * panel handlers repeat this sound-then-setRoot pattern with their own screen.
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
    /**
     * Empty because this controller belongs to the apps screen itself, so choosing it changes
     * nothing.
     */
    @FXML
    private void appsPanel() throws IOException {}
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
     * Unlike the panel handlers, switches to browser without playing the sound.
     */
    @FXML
    private void webBrowser() throws IOException {
        App.setRoot("browser");
    }
    /**
     * Loads webapp.fxml with its own loader, installs the view as root, then hands an address and
     * the value 3 to its controller; every fixed web tile below repeats these steps with a
     * different string.
     */
    @FXML
    private void angryCock() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://funhtml5games.com/angrybirds/index.html", 3);
    }
    /**
     * Passes the string INT_bApp_yt as it stands rather than an address; this class does no
     * translation of it.
     */
    @FXML
    private void youtube() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("INT_bApp_yt", 3);
    }
    @FXML
    private void appAccuweather() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://accuweather.com", 3);
    }
    @FXML
    private void appDailymotion() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://dailymotion.com", 3);
    }
    @FXML
    private void appDeezer() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://deezer.com", 3);
    }
    @FXML
    private void appNatGeo() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://www.nationalgeographic.com/", 3);
    }
    @FXML
    private void appSpotify() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://spotify.com", 3);
    }
    @FXML
    private void appTed() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://ted.com", 3);
    }
    @FXML
    private void appVimeo() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://vimeo.com", 3);
    }
    @FXML
    private void appYahoo() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://yahoo.com", 3);
    }
    @FXML
    private void appBBC() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://www.bbc.com/news", 3);
    }
    @FXML
    private void app_emanual() throws IOException {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData("https://simulator-host.example/services/simulator/emanual/index.html", 3);
    }

    /**
     * Left goes to game and right to ontv; GameController's right neighbour is apps, so the
     * screens form a ring.
     */
    @FXML
    private void goLeft() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("game");
    }
    @FXML
    private void goRight() throws IOException {
        AudioClip clip1 = new AudioClip(getClass().getResource("res/move_panel.wav").toExternalForm());
        clip1.play();
        App.setRoot("ontv");
    }

    public void initialize() throws IOException {
        try {
            // A missing file comes back as error text that fails to parse, so both a missing and a
            // malformed file leave mainJson null and skip every slot.
            mainJson = new JSONObject(App.readFileContent("data/apps/customApps.json"));
        } catch (Exception e) {
            System.out.println("CustomApps Json error! Cannot load apps.");
        }
        //check if exists
        if (mainJson != null){
            //customapp1
            JSONObject app1 = mainJson.getJSONArray("customApps").getJSONObject(0);
            // getBoolean throws when enabled is absent or holds something other than a boolean or
            // the strings true or false.
            boolean enabled = app1.getBoolean("enabled");
            if (enabled) { //only enable if set as enabled in json
                // setVisible(true) is the only visibility change made here; nothing in this class
                // hides a slot.
                customApp1.setVisible(true);
                customApp1_name.setText(app1.getString("name"));
                // The icon field is a filesystem path, resolved against the working directory when
                // relative; FileNotFoundException propagates out of initialize.
                InputStream iconstream = new FileInputStream(app1.getString("icon"));
                Image img = new Image(iconstream);
                // The stream constructor of Image reads the whole stream, so it can be closed as
                // soon as the Image exists.
                iconstream.close();
                customApp1_image.setImage(img);
            }
            //customapp2
            JSONObject app2 = mainJson.getJSONArray("customApps").getJSONObject(1);
            // Slots 2 to 6 repeat slot 1 with entries 1 to 5.
            boolean enabled2 = app2.getBoolean("enabled");
            if (enabled2) {
                customApp2.setVisible(true);
                customApp2_name.setText(app2.getString("name"));
                InputStream iconstream2 = new FileInputStream(app2.getString("icon"));
                Image img2 = new Image(iconstream2);
                iconstream2.close();
                customApp2_image.setImage(img2);
            }
            //customapp3
            JSONObject app3 = mainJson.getJSONArray("customApps").getJSONObject(2);
            boolean enabled3 = app3.getBoolean("enabled");
            if (enabled3) {
                customApp3.setVisible(true);
                customApp3_name.setText(app3.getString("name"));
                InputStream iconstream3 = new FileInputStream(app3.getString("icon"));
                Image img3 = new Image(iconstream3);
                iconstream3.close();
                customApp3_image.setImage(img3);
            }
            //customapp4
            JSONObject app4 = mainJson.getJSONArray("customApps").getJSONObject(3);
            boolean enabled4 = app4.getBoolean("enabled");
            if (enabled4) {
                customApp4.setVisible(true);
                customApp4_name.setText(app4.getString("name"));
                InputStream iconstream4 = new FileInputStream(app4.getString("icon"));
                Image img4 = new Image(iconstream4);
                iconstream4.close();
                customApp4_image.setImage(img4);
            }
            //customapp5
            JSONObject app5 = mainJson.getJSONArray("customApps").getJSONObject(4);
            boolean enabled5 = app5.getBoolean("enabled");
            if (enabled5) {
                customApp5.setVisible(true);
                customApp5_name.setText(app5.getString("name"));
                InputStream iconstream5 = new FileInputStream(app5.getString("icon"));
                Image img5 = new Image(iconstream5);
                iconstream5.close();
                customApp5_image.setImage(img5);
            }
            //customapp6
            JSONObject app6 = mainJson.getJSONArray("customApps").getJSONObject(5);
            boolean enabled6 = app6.getBoolean("enabled");
            if (enabled6) {
                customApp6.setVisible(true);
                customApp6_name.setText(app6.getString("name"));
                InputStream iconstream6 = new FileInputStream(app6.getString("icon"));
                Image img6 = new Image(iconstream6);
                iconstream6.close();
                customApp6_image.setImage(img6);
            }

        }
        
    }
    /**
     * Looks up entry 0 again at click time, so this needs mainJson parsed by initialize; the url
     * field is passed unchanged with the value 3 after the webapp view becomes root.
     */
    @FXML
    private void customApp1_click() throws IOException {
        JSONObject app = mainJson.getJSONArray("customApps").getJSONObject(0);
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData(app.getString("url"), 3);
    }
    /**
     * Same as customApp1_click for entry 1; customApp3 to customApp6 use entries 2 to 5.
     */
    @FXML
    private void customApp2_click() throws IOException {
        JSONObject app = mainJson.getJSONArray("customApps").getJSONObject(1);
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData(app.getString("url"), 3);
    }
    @FXML
    private void customApp3_click() throws IOException {
        JSONObject app = mainJson.getJSONArray("customApps").getJSONObject(2);
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData(app.getString("url"), 3);
    }
    @FXML
    private void customApp4_click() throws IOException {
        JSONObject app = mainJson.getJSONArray("customApps").getJSONObject(3);
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData(app.getString("url"), 3);
    }
    @FXML
    private void customApp5_click() throws IOException {
        JSONObject app = mainJson.getJSONArray("customApps").getJSONObject(4);
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData(app.getString("url"), 3);
    }
    @FXML
    private void customApp6_click() throws IOException {
        JSONObject app = mainJson.getJSONArray("customApps").getJSONObject(5);
        FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());
        
        WebAppController controller = loader.getController();
        controller.setData(app.getString("url"), 3);
    }
}
