package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.WebViewActivity;
import com.norsania.norsania.ui.base.BaseActivity;

/**
 * The screen of a deep link whose content the app has no screen for (BaseMapper): it tells so
 * (the message the mapper gives, or that the content is only on the site) and opens the link's
 * page in the web view on request.
 */
public class NoContentActivity extends BaseActivity {

    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    public static Intent createIntent(Context context, String url) {
        return createIntent(context, url, R.string.nocontent_gests);
    }

    public static Intent createIntent(Context context, String url, int errorCode) {
        Intent intent = new Intent(context, NoContentActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_MESSAGE, errorCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_content);
        String url = getIntent().getStringExtra(EXTRA_URL);
        ((TextView) findViewById(R.id.no_content_message))
                .setText(getIntent().getIntExtra(EXTRA_MESSAGE, R.string.nocontent_gests));
        findViewById(R.id.no_content_open_site).setOnClickListener(v -> {
            startActivity(WebViewActivity.createIntent(this, url));
            finish();
        });
    }
}
