/*
 * Shows a web page for choosing a pickup point, filled in with a zip code taken from the intent,
 * and returns the outcome as the activity result. The WebViewClient watches navigation. When the
 * page goes to the return address, the client hands that URI to the presenter. On success the
 * presenter calls onCarrierChangedSuccess; every other exit keeps the RESULT_CANCELED set in
 * onCreate.
 */
package com.norsania.norsania.ui.checkout.ftb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.presentation.checkout.ftb.KialaWebViewPresenter;
import com.norsania.norsania.presentation.checkout.ftb.KialaWebViewView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

import javax.inject.Inject;

public class KialaWebViewActivity extends NaviBaseActivity implements KialaWebViewView {

	private static final String TAG = KialaWebViewActivity.class.getSimpleName();
	private static final String PARAM_KIALA_ZIP_CODE = "PARAM_KIALA_ZIP_CODE";
	private static final String cssURL = "http%3A%2F%2Fes.shop.example%2Ffront%2Fget%2Fcssfile%2F3rdparty~kiala-mobile";
	private final static String backURL = "https%3A%2F%2Fes.secure.shop.example%2Fkiala%2Fgetkialaresponse%3F";
	/**
	 * cssURL and backURL are already percent-encoded, so each stays a single query value here. The
	 * string ends with the zip parameter, which initWebView appends to.
	 */
	private static final String URL = "http://locateandselect.kiala.com/searchsleek?dspid=YOUR_DSP_ID&country=ES&language=&preparationdelay=1-40&target=_self&css="
					+ cssURL + "&street=&city=&bckUrl=" + backURL + "&zip=";
	private String mKialaZipCode;

	@Inject
	KialaWebViewPresenter mPresenter;

	/**
	 * Start the activity with this intent so the extra's key matches what getDataFromBundle reads.
	 */
	public static Intent createIntent(Context context, String zipCode) {
		Intent i = new Intent(context, KialaWebViewActivity.class);
		i.putExtra(PARAM_KIALA_ZIP_CODE, zipCode);
		return i;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This default is replaced only in onCarrierChangedSuccess, so a back press reports
		// cancellation.
		setResult(Activity.RESULT_CANCELED);
		setContentView(R.layout.webview);

		getDataFromBundle();
		showProgressDialog();
		init();
	}

	@Override protected ActionBarType getActionBarType() {
		return ActionBarType.ACTIONBAR_SIMPLE;
	}

	@Override protected void setInjection(ActivityComponent component) {
		component.inject(this);
	}

	@Override protected void setPresenter() {
		mPresenter.setView(this);
		mPresenter.setLifecycleProvider(this);
	}

	@Override protected void destroyPresenter() {
		mPresenter.onDestroy();
	}

	@Override
	public void onCarrierChangedSuccess() {
		setResult(Activity.RESULT_OK);
		finish();
	}

	private void getDataFromBundle() {
		// A missing key yields an empty string, and the page loads with an empty zip value.
		mKialaZipCode = getIntent().getExtras().getString(PARAM_KIALA_ZIP_CODE, "");
	}

	private void init() {
		setActionBarTitle(R.string.checkout_kiala_actionbartitle);
		// client is a field initializer, so it is already set by the time onCreate runs.
		initWebView(client);
	}

	private void initWebView(WebViewClient client) {
		WebView webView = findViewById(com.norsania.br.R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.setVerticalScrollBarEnabled(false);

		webView.setWebViewClient(client);

		// Escapes the zip code for the query; for example, "28 001" becomes "28%20001".
		webView.loadUrl(URL + Uri.encode(mKialaZipCode));

	}

	private final WebViewClient client = new WebViewClient() {

		private static final String urlTemplate = "https://es.secure.shop.example/kiala/getkialaresponse?";

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			final Uri uri = Uri.parse(url);
			// Matching the return address returns true, which stops the WebView from loading it
			// and passes its query to the presenter instead. Any other address returns false, so
			// the WebView loads it.
			if (url.startsWith(urlTemplate)) {
				mPresenter.changeCarrierToKiala(uri);
				return true;
			} else {
				super.onLoadResource(view, url);
				return false;
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Runs after each page load and closes the dialog opened in onCreate.
			dismissProgressDialog();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Log.i(TAG, "ERROR");
		}
	};

}
