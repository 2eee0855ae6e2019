/*
 * Binds ShowcaseCategoryFragment's view fields to views found by id in the inflated layout, and
 * reads the column spacing as whole pixels. The constructor does the binding. unbind clears only
 * the four view fields and drops the target, so spacingBetweenColumns keeps its value.
 */
package com.norsania.norsania.ui.escaparate;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.NorsaniaProgressView;

public class ShowcaseCategoryFragment_ViewBinding implements Unbinder {

    private ShowcaseCategoryFragment target;

    @UiThread
    public ShowcaseCategoryFragment_ViewBinding(ShowcaseCategoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the
        // message names the field.
        target.campaignRecyclerView = Utils.findRequiredViewAsType(source, R.id.escaparate_listView,"field 'campaignRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.escaparateEmptyView = Utils.findRequiredViewAsType(source, R.id.escaparate_emptyView, "field 'escaparateEmptyView'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_showcase, "field 'mLoading'", NorsaniaProgressView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.spacingBetweenColumns = res.getDimensionPixelSize(R.dimen.spacing_between_columns_showcase);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowcaseCategoryFragment target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.campaignRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.escaparateEmptyView = null;
        target.mLoading = null;
    }
}
