package com.altalin.marathinews.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.altalin.marathinews.R;

/**
 * Two tabs of newspaper grids: local papers at position 0, national papers at position 1. Started
 * from a notification with an extra "uri", it opens that article, titled by the extra "source".
 */
public class MainActivity extends Activity implements ActionBar.TabListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.addTab(actionBar.newTab().setText(R.string.tab_local).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(R.string.tab_national).setTabListener(this));

        // Only on the first creation, so that a recreated screen doesn't open the article again.
        String uri = getIntent().getStringExtra("uri");
        if (uri != null && savedInstanceState == null) {
            Intent webViewIntent = new Intent(this, NewsWebViewActivity.class);
            webViewIntent.setData(Uri.parse(uri));
            webViewIntent.putExtra("source", getIntent().getStringExtra("source"));
            startActivity(webViewIntent);
        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        ft.replace(android.R.id.content, NewsPaperFragment.newInstance(tab.getPosition()));
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
