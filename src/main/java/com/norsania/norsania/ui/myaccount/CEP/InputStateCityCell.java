/*
 * Labelled spinner cell: a title text plus a Spinner filled from a string list, read back as the
 * text of the selected item.
 */
package com.norsania.norsania.ui.myaccount.CEP;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;

import java.util.List;

public class InputStateCityCell extends LinearLayout {

    @BindView(R.id.title_text)
    TextView mTitle;

    @BindView(R.id.input_spinner)
    Spinner mInput;

    public InputStateCityCell(Context context) {
        super(context);
    }

    public InputStateCityCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputStateCityCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InputStateCityCell(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The constructors add no views, so the title and spinner must come from the XML this cell is
     * inflated from; binding waits until that inflation is complete.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setListener(AdapterView.OnItemSelectedListener listener) {
        mInput.setOnItemSelectedListener(listener);
    }

    public void setItems(List<String> items) {
        refreshAdapter(items);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    /**
     * Needs a non-empty item list, because getSelectedItem returns null when the adapter has no
     * items.
     */
    public String getText() {
        return mInput.getSelectedItem().toString();
    }

    private void refreshAdapter(List<String> list) {
        // Each call installs a new adapter with the whole list; the closed spinner uses
        // cep_spinner_style_normal and the open list uses app_font_cell_text.
        ArrayAdapter<String> aa = new ArrayAdapter<String>(getContext(), R.layout.cep_spinner_style_normal, list);
        aa.setDropDownViewResource(R.layout.app_font_cell_text);
        mInput.setAdapter(aa);
    }

}
