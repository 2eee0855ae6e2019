package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.presentation.BaseView;

/**
 * The screen of CreditCardsPresenter (CreditCardsActivity); the presenter calls nothing on it.
 */
public interface CreditCardsView extends BaseView {
}
