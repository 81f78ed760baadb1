package com.jalneria.simulator;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.scene.web.WebView;

/**
 * Web browser of the apps panel: an address field and a WebView.
 */
public class WebBrowserController {
    @FXML
    private WebView webView;
    @FXML
    private TextField addressField;

    /**
     * Loads a web search for the words, encoded into the address.
     */
    public void extSearch(String words) {
        webView.getEngine().load("https://www.google.com/search?q=" + URLEncoder.encode(words, StandardCharsets.UTF_8));
    }

    /**
     * Loads what is typed into the address field; an address without a scheme gets https://.
     */
    @FXML
    private void goAddress() {
        String address = addressField.getText().trim();
        if (!address.contains("://")) {
            address = "https://" + address;
        }
        webView.getEngine().load(address);
    }

    @FXML
    private void switchToPrimary() throws IOException {
        webView.getEngine().load(null);
        App.setRoot("apps");
    }
}
