/*
 * When created, loads the address from the privacy_policy_url string into the layout's WebView.
 * Nothing else is configured, so the WebView keeps its default settings.
 */
package com.renvolin.stickynotifications.Activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.renvolin.stickynotifications.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy page.
 */
public class ActivityPrivacy_Policy extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        WebView webView = findViewById(R.id.webPrivacy);
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
