/*
 * A screen that shows a fixed home-decor layout under a simple action bar, titled from a string
 * resource, and hides the layout's own title text view.
 */
package com.norsania.norsania.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

public class HomeDecorProductDialogActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeDecorProductDialogActivity.class);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_homedecor_1);
        setActionBarTitle(getString(R.string.homedecor_title));
        // Needs title_textView in the layout; if the lookup returns null, this line throws.
        findViewById(R.id.title_textView).setVisibility(View.GONE);
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }
}
