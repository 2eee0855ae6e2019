/*
 * Base for fragments: binds ButterKnife views from onViewCreated until onDestroyView, refreshes
 * the locale in onCreate, and implements BaseView by forwarding each call to the hosting
 * BaseActivity. Most forwarding methods check getBaseActivity() for null and do nothing while the
 * fragment is detached. isMobileMode, isPortraitMode, createShareIntent and every
 * showDialogFragmentMaterial method have no such check, so they must be called only while
 * attached. The host must be a BaseActivity, and an AppCompatActivity for the action-bar helpers,
 * because getActivity() is cast without a check.
 */
package com.norsania.norsania.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.presentation.BaseView;
import com.norsania.norsania.ui.dialogs.MaterialButtonsDialog;

/**
 * A base class for fragments. This class takes care of implementing some
 * common behaviours of the fragments.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /////////////////////////////////////////////////////////////////////
    // MEMBERS
    /////////////////////////////////////////////////////////////////////

    private Unbinder mUnbinder;

    /////////////////////////////////////////////////////////////////////
    // LIFECYCLE METHODS
    /////////////////////////////////////////////////////////////////////

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bound view references.
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is available here because a fragment is attached before onCreate.
        DomainData.Instance.refreshLocale(this.getActivity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where onViewCreated never ran and so nothing was bound.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public BaseActivity getBaseActivity() {
        // A host that is not a BaseActivity throws ClassCastException; a detached fragment gets
        // null, which the null checks below rely on.
        return (BaseActivity) this.getActivity();
    }

    /////////////////////////////////////////////////////////////////////
    // IMPLEMENT BASE VIEW INTERFACE
    /////////////////////////////////////////////////////////////////////

    @Override
    public boolean onException(Exception ex) {
        // When detached, this returns false, reporting the exception as unhandled.
        return getBaseActivity() != null && getBaseActivity().onException(ex);
    }

    @Override
    public void showProgressDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().showProgressDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void showErrorMessageByCode(int errorCode) {
        if (getBaseActivity() != null) {
            getBaseActivity().showErrorMessageByCode(errorCode);
        }
    }

    /////////////////////////////////////////////////////////////////////
    // AUXILIARY METHODS
    /////////////////////////////////////////////////////////////////////

    protected void setActionBarTitle(String title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    protected void setActionBarTitle(int titleResId) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleResId);
        }
    }

    private ActionBar getActionBar() {
        AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());
        // A host that is not an AppCompatActivity throws ClassCastException, and a detached
        // fragment throws NullPointerException; only a missing action bar is tolerated, through
        // the callers' null checks.
        return appCompatActivity.getSupportActionBar();
    }


    /////////////////////////////////////////////////////////////////////
    // DIALOG FRAGMENTS METHODS
    /////////////////////////////////////////////////////////////////////

    @Override
    public void showDialogFragmentSimple(int imageResId, int titleResId, int messageResId, View.OnClickListener positiveButtonClickListener, String buttonText) {
        if (getBaseActivity() != null) {
            getBaseActivity().showDialogFragmentSimple(imageResId, titleResId, messageResId, positiveButtonClickListener, buttonText);
        }
    }

    @Override
    public void showDialogFragmentSimple(int imageResId, int titleResId, int messageResId, View.OnClickListener positiveButtonClickListener) {
        if (getBaseActivity() != null) {
            getBaseActivity().showDialogFragmentSimple(imageResId, titleResId, messageResId, positiveButtonClickListener);
        }
    }

    @Override
    public void showDialogFragmentOptions(int imageResId, int titleResId, int messageResId, int positiveButtonStringResId, View.OnClickListener negativeButtonClickListener, View.OnClickListener positiveButtonClickListener) {
        if (getBaseActivity() != null) {
            getBaseActivity().showDialogFragmentOptions(imageResId, titleResId, messageResId, positiveButtonStringResId, negativeButtonClickListener, positiveButtonClickListener);
        }
    }

    @Override
    public boolean isMobileMode() {
        // There is no null check, so calling this while detached throws NullPointerException; the
        // same holds for isPortraitMode.
        return getBaseActivity().isMobileMode();
    }

    @Override
    public boolean isPortraitMode() {
        return getBaseActivity().isPortraitMode();
    }

    /**
     * Null is returned both when the fragment is detached and when the activity has no dialog.
     */
    public DialogFragment getDialogFragment() {
        if (getBaseActivity() != null) {
            return getBaseActivity().getDialogFragment();
        }

        return null;
    }

    /**
     * Updates the cart item count.
     */
    public void updateCartItemsNumber() {
        if (getBaseActivity() != null) {
            getBaseActivity().updateCartItemsNumber(false);
        }
    }

    public void dismissDialogFragment() {
        if (getBaseActivity() != null) {
            DialogFragment dialogFragment = getBaseActivity().getDialogFragment();
            if (dialogFragment != null) {
                // dismissAllowingStateLoss lets this run after the activity has saved its state,
                // accepting that the dismissal may not be kept if that state is restored.
                dialogFragment.dismissAllowingStateLoss();
            }
        }
    }

    public Intent createShareIntent(String title, String url, String shareDialogTitle) {
        // Throws NullPointerException if the fragment is detached, like the
        // showDialogFragmentMaterial overloads below.
        return getBaseActivity().createShareIntent(title, url, shareDialogTitle);
    }

    public void showDialogFragmentMaterial(int imageResId, int titleResId, int messageResId, int positiveStringTextId, View.OnClickListener positiveButtonClickListener, View.OnClickListener negativeButtonClickListener) {
        getBaseActivity().showDialogFragmentMaterial(imageResId, titleResId, messageResId, positiveStringTextId, positiveButtonClickListener, negativeButtonClickListener);
    }

    public void showDialogFragmentMaterial(int titleResId, int messageResId, int positiveStringTextId, View.OnClickListener positiveButtonClickListener, View.OnClickListener negativeButtonClickListener) {
        getBaseActivity().showDialogFragmentMaterial(-1, titleResId, messageResId, positiveStringTextId, positiveButtonClickListener, negativeButtonClickListener);
    }

    public void showDialogFragmentMaterial(int titleResId, int messageResId, int positiveStringTextId, View.OnClickListener negativeButtonClickListener) {
        // This is forwarded to the activity's four-argument overload rather than the six-argument
        // one, so no image id and no positive listener are passed.
        getBaseActivity().showDialogFragmentMaterial(titleResId, messageResId, positiveStringTextId, negativeButtonClickListener);
    }

    public MaterialButtonsDialog showDialogFragmentMaterialImageButtons(int titleResId, int messageResId, String tag, int imageResId, int positiveStringTextId, int negativeStringTextId, View.OnClickListener positiveButtonClickListener, View.OnClickListener negativeButtonClickListener) {
        // The dialog is built here, shown by the activity, and returned to the caller; the caller
        // gets the same instance that was shown.
        MaterialButtonsDialog materialButtonsDialog = MaterialButtonsDialog.newInstance(titleResId, messageResId, tag, imageResId, positiveStringTextId, negativeStringTextId, positiveButtonClickListener, negativeButtonClickListener);
        getBaseActivity().showDialogFragmentMaterialButtons(materialButtonsDialog);
        return materialButtonsDialog;
    }

}
