/*
 * Loads a fixed remote page into a web view when the screen starts, and answers its click handlers
 * with information alerts. preventClose must run only once the pane sits in a window. It turns off
 * implicit exit, swallows window close requests by showing an alert instead, and sets a remote
 * image on mainImage.
 */
package com.jalneria.simulator;

import java.io.IOException;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class launcherController {
	@FXML
	private WebView mainWeb;
    private WebEngine engine;
    private String webPage;
    public Pane mainPane;
    public ImageView mainImage;
    
	/**
	 * FXMLLoader calls this after injection, so mainWeb is already set here.
	 */
	public void initialize() {
        engine = mainWeb.getEngine();
        webPage = "https://tvsim.example/services/simulator/talking/game/index.html";
        engine.load(webPage);
	}
	
	public void preventClose() {
		// getScene() returns null until the pane is attached to a scene, so calling this earlier
		// throws a NullPointerException.
		Stage stage = (Stage) mainPane.getScene().getWindow();
		// With implicit exit off, closing the last window no longer stops the JavaFX runtime.
		Platform.setImplicitExit(false);
		stage.setOnCloseRequest(new EventHandler<WindowEvent>(){
			@Override
            public void handle(WindowEvent event) {
		// Consuming the event cancels the close, so the window stays open and only the alert
		// appears.
		event.consume();
		
		
		   Alert alert = new Alert(Alert.AlertType.INFORMATION);
           alert.setTitle("Talking COck");
           alert.setHeaderText("No");
           alert.showAndWait();
            }
		});
        // The image is requested at 1280x720 without keeping its ratio and without smoothing.
        Image image = new Image("https://tvsim.example/services/simulator/talking/misc_1.png", 1280, 720, false, false);
        mainImage.setImage(image);
    }
	
	@FXML
	private void pClick() throws IOException {
		Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Talking Cock");
        alert.setHeaderText("Play the game");
        alert.showAndWait();
	}
	
	@FXML
	private void panelC() throws IOException {
		Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Talking cock");
        alert.setHeaderText("No");
        alert.showAndWait();
	}
}
