/*
 * The contract a presenter's view must meet: error display, progress dialog control, layout-mode
 * queries and simple dialogs. BasePresenter calls onException, showErrorMessageByCode and the
 * progress methods. showErrorMessageByCode takes a string resource id. BasePresenter ignores the
 * boolean that onException returns.
 */
package com.norsania.norsania.presentation;

import android.view.View;

public interface BaseView {

    boolean onException(final Exception e);

    void showErrorMessageByCode(final int messageCode);

    void dismissProgressDialog();

    void showProgressDialog();

    boolean isPortraitMode();

    boolean isMobileMode();

    void showDialogFragmentSimple(int titleResource, int messageResource, int actionResource, View.OnClickListener actionListener);

    void showDialogFragmentSimple(int titleResource, int messageResource, int textConstantResource, View.OnClickListener clickListener, String constant);

    void showDialogFragmentOptions(int titleResource, int messageResource, int actionAcceptResource, int actionCancelResource, View.OnClickListener acceptListener, View.OnClickListener cancelListener);
}
