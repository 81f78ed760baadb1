/*
 * Shows a caller-chosen page in an embedded web view and returns to the screen the caller came
 * from. The caller must call setData after the FXML is loaded, because setData both records the
 * return code and starts loading the page. switchToPrimary later reads that code to pick the next
 * root.
 */
package com.jalneria.simulator;

import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

public class WebAppController {
	@FXML
	private WebView webView;
	private WebEngine engine;
	private String homePage;
	int goBack;
	
	public void setData(String url, int source) {
        goBack = source;
        // This fixed marker value loads a TV-style home page with its own user-agent string. Any
        // other value is loaded as a URL unchanged.
        if (url == "INT_bApp_yt") {
        engine = webView.getEngine();
        engine.setUserAgent("Mozilla/5.0 (PS4; Leanback Shell) Gecko/20100101 Firefox/65.0 LeanbackShell/01.00.01.75 Sony PS4/ (PS4, , no, CH)");
        homePage = "https://youtube.com/tv";
        engine.load(homePage);
        } else {
        engine = webView.getEngine();
        homePage = url;
        engine.load(homePage);
         }
    }

	@FXML
	private void switchToPrimary() throws IOException {
		webView.getEngine().load(null);
		// Codes 1 to 8 map to the screens below; any other value leaves the current view in place.
		if(goBack == 1) {
			App.setRoot("social");
		} else if(goBack == 2) {
			App.setRoot("game");		
		} else if(goBack == 3) {
			App.setRoot("apps");
		} else if(goBack == 4) {
			App.setRoot("ontv");
		} else if(goBack == 5) {
			App.setRoot("movies");
		} else if(goBack == 6) {			
			App.setRoot("multimedia");
		} else if(goBack == 7) {
			App.setRoot("newson");
		} else if(goBack == 8) {
			App.setRoot("menu-help");
		}
	}
}
