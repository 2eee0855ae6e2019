/*
 * Presenter for a list of credit cards that holds a CreditCardsManager supplied by constructor
 * injection. It can turn a list of cards into the ordered rows an adapter expects.
 */
package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.manager.CreditCardsManager;
import com.norsania.norsania.model.myaccount.express.CreditCard;
import com.norsania.norsania.presentation.Presenter;
import com.norsania.norsania.ui.adapters.creditcard.CardAdapterItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreditCardsPresenter extends Presenter<CreditCardsView> {

    private final CreditCardsManager manager;

    @Inject
    public CreditCardsPresenter(CreditCardsManager manager) {
        this.manager = manager;
    }

    public void deleteCreditCard(int keyPk) {
    }

    /**
     * Produces n + 2 rows for n cards: a title row, then one item row per card in list order, then
     * a button row. For example, two cards give title, card, card, button. An empty list still
     * yields the title and button rows. A null list throws NullPointerException at the for-each
     * loop.
     */
    private static List<CardAdapterItem> prepareAdapterItems(List<CreditCard> creditCardList) {
        List<CardAdapterItem> adapterItems = new ArrayList<>();

        adapterItems.add(new CardAdapterItem(CardAdapterItem.RowType.CREDIT_CARD_TITLE, null));

        for (CreditCard creditCard : creditCardList) {
            adapterItems.add(new CardAdapterItem(CardAdapterItem.RowType.CREDIT_CARD_ITEM, creditCard));
        }

        adapterItems.add(new CardAdapterItem(CardAdapterItem.RowType.CREDIT_CARD_BUTTON, null));

        return adapterItems;
    }
}
