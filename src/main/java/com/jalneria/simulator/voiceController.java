/*
 * Runs a typed command box for a simulated TV assistant. enterText locks and dims the input, turns
 * the text into trimmed lowercase and hands it to doAction. doAction then navigates, changes
 * channel, opens a web page, starts a player or writes a reply into outText. Prefixes such as
 * search and channel are handled first; everything else, including what follows "open", goes
 * through one switch of fixed phrases. iconClick unlocks the box for the next command, and close
 * removes the overlay through App. The current channel lives in App.currentCh, kept within
 * 1..App.maxCh.
 */
package com.jalneria.simulator;

import java.io.IOException;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Group;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.text.Text;
import javafx.util.Duration;

public class voiceController {
	@FXML
	private TextField mainText;
	@FXML
    public Text outText;
	@FXML
	private ImageView inputBg;
	@FXML
	private ImageView outputBg;
	@FXML
	private Group bubbleGroup;
	@FXML
	private Group helpGroup;
	/**
	 * doAction resets this to null on every call; a non-null value is what makes the phrase switch
	 * run.
	 */
	public String realPrompt;
	public String searchPrompt;
	public String channelPrompt;
	
	public void initialize() {
		// A cycle count of 2 with auto-reverse fades from 0 to 1 and back to 0, so the bubble
		// flashes for two seconds and ends invisible.
		FadeTransition fadeIn = new FadeTransition(Duration.seconds(1), outputBg);
        fadeIn.setFromValue(0);
        fadeIn.setToValue(1);
        fadeIn.setCycleCount(2);
        fadeIn.setAutoReverse(true);
        fadeIn.play();
	}
	
	@FXML
	private void close() throws IOException {
		App.disposeOverlay();
	}
	
	@FXML
	private void enterText() throws IOException {
	// The old reply and any help are cleared before the new command runs, so only this command's
	// output shows.
	outText.setText("");
	bubbleGroup.setVisible(false);
	helpGroup.setVisible(false);
	// The box stays locked until iconClick makes it editable again.
	mainText.setEditable(false);
	mainText.setOpacity(0.5);
	FadeTransition fadeIn = new FadeTransition(Duration.seconds(1), inputBg);
    fadeIn.setFromValue(0);
    fadeIn.setToValue(1);
    fadeIn.setCycleCount(2);
    fadeIn.setAutoReverse(true);
    fadeIn.play();
	
	// For example, "  Open YouTube " becomes "open youtube", which is why every case label below
	// is lowercase.
	String prompt = mainText.getText().toLowerCase().trim();
	
	// doAction may already have replaced the root; the output fade below is still started on
	// outputBg either way.
	doAction(prompt);
	
	FadeTransition fadeIn2 = new FadeTransition(Duration.seconds(1), outputBg);
    fadeIn2.setFromValue(0);
    fadeIn2.setToValue(1);
    fadeIn2.setCycleCount(2);
    fadeIn2.setAutoReverse(true);
    fadeIn2.play();
	}
	
	@FXML
	private void iconClick() throws IOException {
		helpGroup.setVisible(false);
		outText.setText("");
		bubbleGroup.setVisible(true);
		mainText.setText("");
		mainText.setEditable(true);
		mainText.setOpacity(1.0);
	}
	
	private void openWebApp(String url) throws IOException{
		// The FXML is loaded and its root installed first, so the web view is injected before
		// setData uses it. Code 3 makes the web view's back action return to the "apps" screen.
		final FXMLLoader loader = new FXMLLoader(getClass().getResource("webapp.fxml"));
        App.setRootEx(loader.load());

        WebAppController controller = loader.getController();
        controller.setData(url, 3);
	}
	private void doAction(String prompt) throws IOException{		
		System.out.println("doing action: " + prompt);	
		realPrompt = null;
		
		// replace removes every occurrence of "open ", not just the prefix. So "open spotify"
		// becomes "spotify", which then runs through the switch exactly like the bare word.
		if (prompt.startsWith("open ")) {
			realPrompt = prompt.replace("open ", "");
		} else if (prompt.startsWith("search ")) {
			searchPrompt = prompt.replace("search ", "");
			final FXMLLoader loader = new FXMLLoader(getClass().getResource("browser.fxml"));
	        App.setRootEx(loader.load());

	        WebBrowserController controller = loader.getController();
	        controller.extSearch(searchPrompt);
	    } else if (prompt.matches("(channel|ch) (up|down)")) {
	    	realPrompt = prompt; // handled by the switch below, not parsed as a number
	    } else if (prompt.startsWith("channel ")) {
	    	channelPrompt = prompt.replace("channel ", "");
			// Only 1..App.maxCh is accepted. For example, "channel 0" hits the lower bound, and
			// "channel five" throws NumberFormatException. Both show the same unavailable message
			// and leave currentCh unchanged.
			try {
			int chNum = Integer.parseInt(channelPrompt);
			if(chNum > App.maxCh) {
				outText.setText("That channel is not avaliable.");				
			} else if(chNum <= 0) {
				outText.setText("That channel is not avaliable.");				
			} else {
				App.currentCh = chNum;
				App.setRoot("tvview");
			}
			} catch(Exception e) {
				outText.setText("That channel is not avaliable.");
			}
	    } else if (prompt.startsWith("ch ")) {
	    	channelPrompt = prompt.replace("ch ", "");
			try {
			int chNum = Integer.parseInt(channelPrompt);
			if(chNum > App.maxCh) {
				outText.setText("That channel is not avaliable.");				
			} else if(chNum <= 0) {
				outText.setText("That channel is not avaliable.");				
			} else {
				App.currentCh = chNum;
				App.setRoot("tvview");
			}
			} catch(Exception e) {
				outText.setText("That channel is not avaliable.");
			}
	    } else {
			// Text that matches none of the prefixes goes to the switch unchanged.
			realPrompt = prompt;
		}
		
		if (realPrompt != null) { // search and channel commands leave it unset
		 switch (realPrompt) {
                     case "exit":
                     case "quit":
                     case "goodbye":
                     case "close":
                         // These phrases remove the overlay and keep the screen underneath.
                         App.disposeOverlay();
                         break;
                     case "turn off":
                     case "shutdown":
                     case "self destruct":
                     case "shut down":
                         // Platform.exit alone would only stop JavaFX; System.exit(0) then ends
                         // the whole JVM.
                         Platform.exit();
                         System.exit(0);
                         break;
                     case "hi":
                     case "hello":
                         outText.setText("Hello!");
                         break;
                     case "help":
                     case "what can i say":
                     case "tutorial":
                         outText.setText("You can control the device using commands such as the ones shown below, or using voice interaction.");
                         // The help group stays visible until the next enterText or iconClick
                         // hides it.
                         helpGroup.setVisible(true);
                         break;
                     case "who are you":
                         outText.setText("Smart TV");
                         break;
                     case "easter egg":
                         outText.setText("No");
                         break;
                     case "type now":
                         outText.setText("You do it");
                         break;
                     case "menu":
                     case "settings":
					     App.setRoot("menu-network");
					     break;
					  case "smart hub":
					  case "smarthub":
					  case "home":
					     App.setRoot("ontv");
					     break;
					  case "social":
					  case "social panel":
                     	 App.setRoot("social");
                     	 break;
                     case "games":
                     case "game panel":
                     case "games panel":
                     	 App.setRoot("game");
                     	 break;
                     case "apps":
                     case "applications":
                     case "apps panel":
                     	 App.setRoot("apps");
                     	 break;
                     case "on tv":
                     case "on tv panel":
                     case "ontv":
                     case "ontv panel":
                     case "tv panel":
                     	 App.setRoot("ontv");
                     	 break;
                     case "movies":
                     case "movies and tv shows":
                     case "movies and tv shows panel":
                     case "tv shows":
                     case "tv shows panel":
                     case "vod":
                     case "movies panel":
                     	 App.setRoot("movies");
                     	 break;
                     case "multimedia":
                     case "multimedia panel":
                     case "media":
                     case "videos":
                     case "photos":
                     case "media panel":
                     	 App.setRoot("media");
                     	 break;
                     case "newson":
                     case "newson panel":
                     case "news":
                     case "news panel":
                     case "news on":
                     case "news on panel":
                     	 App.setRoot("newson");
                     	 break;
                     case "tv":
                     case "watch tv":
                         App.setRoot("tvview");
                         break;
                     case "ext":
                     case "hdmi":
                         App.setRoot("tvview_ext");
                         break;
                     case "channel up":
                     case "ch up":
                         // Channel up wraps around: if App.maxCh were 10, channel 10 goes to 1 and
                         // channel 4 goes to 5.
                         if(App.currentCh == App.maxCh) {
                                   App.currentCh = 1;
                                   App.setRoot("tvview");
                         } else {
                                   App.currentCh = App.currentCh+1;
                                   App.setRoot("tvview");
                         }
                         break;
                     case "channel down":
                     case "ch down":
                         // Channel down wraps the other way: from channel 1 it jumps to App.maxCh.
                         if(App.currentCh == 1) {
                                   App.currentCh = App.maxCh;
                                   App.setRoot("tvview");
                         } else {
                                   App.currentCh = App.currentCh-1;
                                   App.setRoot("tvview");
                         }
                         break;
                     case "screen mirroring":
                     case "screen mirror":
                     case "mirroring":
                         App.setRoot("screenmirroring");
                         break;
                     case "e-manual":
                     case "emanual":
                     case "e manual":
                     case "manual":
						  // Each of these phrases opens a fixed page through openWebApp, so back
						  // from any of them returns to "apps".
						  openWebApp("https://tvsim.example/services/simulator/emanual/index.html");
						  break;
	                case "web browser":
	                case "browser":
	                case "internet":
	                	App.setRoot("browser");
					    break;
					case "tetris":
						openWebApp("http://cdn.metrological.com/static/html_apps/com.gametree.tv.Tetris/v_02/apps/tetris/2.111/index.html");
						break;
					case "cut the rope":
						openWebApp("https://play.famobi.com/cut-the-rope/A-FAMOBI-COM");
						break;
					case "doodle jump":
						openWebApp("https://tvsim.example/services/simulator/games/doodle-jump/index");
						break;
					case "bubble shooter":
						openWebApp("https://www.bubbleshooter.com/games/bubbleshooter-game");
						break;
					case "angry cock":
						openWebApp("https://funhtml5games.com/angrybirds/index.html");
						break;
					case "accuweather":
						openWebApp("https://accuweather.com");
						break;
					case "dailymotion":
						openWebApp("https://dailymotion.com");
						break;						
					case "deezer":
						openWebApp("https://deezer.com");
						break;
					case "national geographic":
						openWebApp("https://www.nationalgeographic.com");
						break;
					case "spotify":
						openWebApp("https://spotify.com");
						break;
					case "ted":
						openWebApp("https://ted.com");
						break;
					case "vimeo":
						openWebApp("https://vimeo.com");
						break;
					case "yahoo":
						openWebApp("https://yahoo.com");
						break;
					case "youtube":
						// This is the marker value that WebAppController.setData checks for. It is
						// not a URL, so it must match that check exactly.
						openWebApp("INT_bApp_yt");
						break;
					case "talking cock":
						outText.setText("You don't want to...");
						break;
					case "play movie":
					case "play movies":
					case "big buck bunny":
					case "play big buck bunny":
						// The player screen is installed before setData is called, so the
						// controller's injected nodes exist. The key passed decides what the
						// player is given.
						final FXMLLoader movieLoader = new FXMLLoader(getClass().getResource("videoplayer.fxml"));
                   		App.setRootEx(movieLoader.load());
               		    VideoPlayerController movieController = movieLoader.getController();
                	    movieController.setData("Movie1");
                         break;
                    case "play music":
                    case "music":
                    case "play recall memories":
                    case "recall memories":
						// Same load, install and setData order as the video branches, using the
						// music player screen.
						final FXMLLoader musicLoader = new FXMLLoader(getClass().getResource("musicplayer.fxml"));
						App.setRootEx(musicLoader.load());
               		    MusicPlayerController musicController = musicLoader.getController();
                	    musicController.setData("P1");
						 break;
					case "welcome to smart":
					case "play welcome to smart":
                    case "play video":
                    case "play videos":						
						final FXMLLoader videoLoader = new FXMLLoader(getClass().getResource("videoplayer.fxml"));
                   		App.setRootEx(videoLoader.load());
               		    VideoPlayerController videoController = videoLoader.getController();
                	    videoController.setData("P2");
                		break;					
                     // Unmatched phrases, including unknown "open" targets, only produce this
                     // reply.
                     default:
                         outText.setText("Sorry, I didn't understand.");
                         break;
         }
		}
	}
}
