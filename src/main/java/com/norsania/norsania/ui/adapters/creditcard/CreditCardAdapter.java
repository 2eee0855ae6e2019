/*
 * Builds the rows of CreditCardsActivity's card list from typed items: a title row with a switch,
 * one row per card, and a row with an add button. Each getView call inflates a new row for the
 * item's type. Once a card row's edit button has a measured width, the screen width minus that
 * width is passed to the activity as the swipe offset. The switch and the add button call back
 * into the activity, and only card rows are enabled as list items.
 */
package com.norsania.norsania.ui.adapters.creditcard;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.norsania.norsania.R;
import com.norsania.norsania.model.myaccount.express.CreditCard;
import com.norsania.norsania.ui.myaccount.express.CreditCardsActivity;
import com.norsania.norsania.utils.UtilsView;

import java.util.List;

public class CreditCardAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Width of the edit button in a card row; 0 until it is measured, which also means the swipe
     * offset has not been sent yet.
     */
    private float backViewWidth = 0;
    private final CreditCardsActivity context;
    private final List<CardAdapterItem> items;
    /**
     * The switch from the most recently built title row; null until a title row is built.
     */
    private SwitchCompat enableExpressSwitch;



    public CreditCardAdapter(CreditCardsActivity context, List<CardAdapterItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    private View setTitleData() {
        View titleView = inflater.inflate(R.layout.cell_creditcard_title, null, false);
        enableExpressSwitch = titleView.findViewById(R.id.enable_express_switch);
        // It is checked before the listener is attached, so building the row never opens the
        // dialog; unchecking asks the activity for its dialog, and checking does nothing here.
        enableExpressSwitch.setChecked(true);

        enableExpressSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                context.showDialogCreditCard();
            }
        });

        return titleView;
    }

    private View setCardData(CreditCard item) {
        View cardView = inflater.inflate(R.layout.cell_creditcard_item, null, false);

        TextView name = cardView.findViewById(R.id.creditCard_name_textView);
        TextView number = cardView.findViewById(R.id.creditCard_number_textView);
        TextView holder = cardView.findViewById(R.id.creditCard_user_textView);
        TextView expiration = cardView.findViewById(R.id.creditCard_expiration_textView);

        name.setText(item.getName());
        number.setText(item.getNumber());
        holder.setText(item.getHolder());
        expiration.setText(item.getMonth() + "/" + item.getYear());

        Button editButton = cardView.findViewById(R.id.cell_creditcard_item_back);

        // Each card row built while the width is still 0 queues its own measurement, so the offset
        // may be sent more than once.
        if(backViewWidth == 0) {
            // The width is read inside the callback given to UtilsView.onPost rather than at once,
            // because a freshly inflated view has no measured width.
            UtilsView.onPost(editButton, () -> {
                if(editButton != null && context != null) {
                    backViewWidth = editButton.getMeasuredWidth();
                    setSwipeListViewOffset(context);
                }
            });
        }

        return cardView;
    }

    private View setButtonData() {
        View buttonView = inflater.inflate(R.layout.cell_creditcard_button, null, false);

        Button addButton = buttonView.findViewById(R.id.credit_cards_add_button);

        addButton.setOnClickListener(v -> context.openCreateEditCreditCard(true, null));

        return buttonView;
    }

    private void setSwipeListViewOffset(CreditCardsActivity context) {
        // The offset is the display width minus the button width; for example, 1080 px minus 240
        // px gives 840.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        context.setSwipeListViewOffsetLeft(size.x - backViewWidth);
    }

    public SwitchCompat getEnableExpressSwitch() {
        return this.enableExpressSwitch;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per RowType, three in all.
        return CardAdapterItem.RowType.values().length;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CardAdapterItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CardAdapterItem item = (CardAdapterItem) getItem(position);
        View view = null;

        // Every RowType case is handled; a null row type throws at the switch.
        switch (item.getRowType()) {

            case CREDIT_CARD_ITEM:
                // The cast assumes card rows carry a CreditCard payload.
                view = setCardData((CreditCard)item.getItem());
                break;

            case CREDIT_CARD_TITLE:
                view = setTitleData();
                break;

            case CREDIT_CARD_BUTTON:
                view = setButtonData();
                break;
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only card rows count as enabled list items; the title and button rows report disabled.
        return CardAdapterItem.RowType.CREDIT_CARD_ITEM.equals(getItem(position).getRowType());
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Must be false whenever isEnabled differs between rows.
        return false;
    }
}
