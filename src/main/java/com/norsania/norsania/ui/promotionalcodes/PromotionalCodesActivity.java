/*
 * Shows a single code field and an apply button. A non-blank code goes to the injected presenter,
 * which calls onPromotionalCodeApplied on success, and that ends the screen with RESULT_OK.
 * setPresenter attaches this activity to the presenter as its view and lifecycle provider, and
 * destroyPresenter releases it.
 */
package com.norsania.norsania.ui.promotionalcodes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.presentation.promotionalcodes.PromotionalCodesPresenter;
import com.norsania.norsania.presentation.promotionalcodes.PromotionalCodesView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

import javax.inject.Inject;

/**
 * The older basket's promotional-code screen (BasketActivity starts it for a result): the member
 * types a code and applies it through the presenter; an applied code closes the screen with
 * RESULT_OK so the basket reloads, a refused one shows the presenter's message.
 */
public class PromotionalCodesActivity extends NaviBaseActivity implements PromotionalCodesView {

    /**
     * Filled by activityComponent.inject in setInjection.
     */
    @Inject
    PromotionalCodesPresenter mPresenter;

    private EditText codeEditText;

    /**
     * A plain intent with no extras, since the screen needs no input.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PromotionalCodesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotional_codes);
        setActionBarTitle(R.string.promotional_codes_title);
        codeEditText = findViewById(R.id.promotional_code_edittext);
        Button applyButton = findViewById(R.id.promotional_code_apply_button);
        applyButton.setOnClickListener(v -> {
            // Surrounding spaces are dropped, so "  SAVE10 " is sent as "SAVE10" and a field
            // holding only spaces sends nothing.
            String code = codeEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                mPresenter.applyCode(code);
            }
        });
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        // The presenter receives the lifecycle provider before its view.
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public void onPromotionalCodeApplied() {
        // RESULT_OK tells the screen that started this one that a code was applied.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
