package com.norsania.norsania.presentation.returns;

import com.norsania.norsania.model.returns.WaybillSummary;
import com.norsania.norsania.presentation.BaseView;

/**
 * What WaybillReturnPresenter calls on its screen (WaybillReturnActivity): the waybill once loaded,
 * and the waybill PDF's address to open.
 */
public interface WaybillReturnView extends BaseView {

    void setWaybillData(WaybillSummary waybillSummary);

    void accessWebViewPDF(String shareURL);
}
