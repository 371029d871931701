package com.nornelio.boxtopplebase;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Contains logic for handling launching and inflating the ranking block from the local web view.
 * 
 */
class RankingWebViewClient extends WebViewClient {
	
	/** contains a reference to the main activity responsible for hosting the ranking view. */
	final GameRanking ranking; 
	
	/** host of the ranking page that the session query belongs to. */
	private String sessionHost = null;
	
	/**
	 * Constructor for webview client.
	 * 
	 * @param ranking the ranking view that will be used to perform the update.
	 */
	RankingWebViewClient(GameRanking ranking) {
		super();
		this.ranking = ranking;
	}

	/**
	 * Handles url loading.
	 * If url is found to be a market link, launch an intent, 
	 * otherwise, load it in the web view, with the session query appended
	 * when the url stays on the host of the ranking page.
	 * 
	 * @param view WebView that triggered the action
	 * @param url String URL path of the location that will be loaded
	 * 
	 * @return always true, the loading is handled here
	 */
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		//allow certain markets to launch outside of webview
		boolean loadUrl = true;
		// Market links open in an outside app and are never loaded in the view. A toast covers
		// devices with no app to handle them.
		if(url.contains("market://")){
			try{
				//check if market is available
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				ranking.startActivity(marketIntent);
			}catch(ActivityNotFoundException anfe){
				ranking.showToast("The Android Market was not found, please update through the site!");
			}
			loadUrl = false;
		}else{
			loadUrl = true;
		}
		//append the session attributes to urls on the ranking host that are loaded in the view
		if(loadUrl){
			// The session host is the page shown when the first non-market link is followed. Later
			// hosts are compared to it case-insensitively.
			if(sessionHost == null && view.getUrl() != null){
				sessionHost = Uri.parse(view.getUrl()).getHost();
			}
			String host = Uri.parse(url).getHost();
			// Other hosts, or an unknown host, load unchanged, so the session query stays on the
			// ranking host.
			if(sessionHost == null || host == null || !host.equalsIgnoreCase(sessionHost)){
				view.loadUrl(url);
			}else if(url.contains("?")){
				view.loadUrl(url + "&" + ranking.sessionQuery);
			}else{
				view.loadUrl(url + "?" + ranking.sessionQuery);
			}
		}
        // true tells the WebView the load is handled here; loadUrl above does the loading.
        return true;
    }
	
}
