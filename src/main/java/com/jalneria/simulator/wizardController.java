/*
 * Drives a four-step setup wizard. Each button plays a select sound and moves to the next wizard
 * screen. The last button stops the background music, writes a completion marker to
 * data/setupDone.txt and opens the apps screen. The music starts only once across wizard screens
 * through static fields.
 */
package com.jalneria.simulator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.media.AudioClip;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;

public class wizardController {
	private static MediaPlayer mediaPlayer;
	/**
	 * Each wizard screen gets a new controller, so these fields are static. The first initialize
	 * starts the music, and later screens see the flag and skip starting it.
	 */
	private static boolean musicPlaying;
	
	public void initialize() {
		if(!musicPlaying) {
		musicPlaying = true;
		Media sound = new Media(getClass().getResource("res/bgm.mp3").toExternalForm());
		mediaPlayer = new MediaPlayer(sound);		
		mediaPlayer.play();
		}
	}

	@FXML
	private void startFirst() throws IOException {
	}
	
	@FXML
	private void btnOnClick() throws IOException {
		AudioClip clip1 = new AudioClip( getClass().getResource("res/3_select.wav").toExternalForm() );
		clip1.play();
		App.setRoot("wizard2");
	}
	
	@FXML
	private void btnOnClick2() throws IOException {
		AudioClip clip1 = new AudioClip( getClass().getResource("res/3_select.wav").toExternalForm() );
		clip1.play();
		App.setRoot("wizard3");
	}
	
	@FXML
	private void btnOnClick3() throws IOException {
		AudioClip clip1 = new AudioClip( getClass().getResource("res/3_select.wav").toExternalForm() );
		clip1.play();
		App.setRoot("wizard4");
	}
	
	@FXML
	private void btnOnClick4() throws IOException {
		AudioClip clip1 = new AudioClip( getClass().getResource("res/3_select.wav").toExternalForm() );
		clip1.play();
		// This relies on initialize having already created the shared player.
		mediaPlayer.stop();
		setSetupDone();
		App.setRoot("apps");
	}
	
	public void setSetupDone() {
		// The path is relative to the working directory, and the data folder is created first if
		// it is missing. Both branches write the same "1". An IOException is printed rather than
		// thrown, so navigation to "apps" still happens.
		String filePath = "data/setupDone.txt";
		
		File dataDir = new File("data");
		if (!dataDir.exists()) {
			dataDir.mkdirs();
		}
		
		File file = new File(filePath);
		try {
			if (!file.exists()) { //if not create
				if (file.createNewFile()) {
					try (FileWriter writer = new FileWriter(file)) {
						writer.write("1");
                		System.out.println("write data setupDone Create");
					}
				}
			} else { //if exists replace
				try (FileWriter writer = new FileWriter(file)) {
					writer.write("1");
					System.out.println("write data setupDone Replace");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
