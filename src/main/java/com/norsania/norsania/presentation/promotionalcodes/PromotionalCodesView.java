/*
 * Adds the one callback the promotional codes presenter calls when a code is accepted.
 */
package com.norsania.norsania.presentation.promotionalcodes;

import com.norsania.norsania.presentation.BaseView;

public interface PromotionalCodesView extends BaseView {
    void onPromotionalCodeApplied();
}
