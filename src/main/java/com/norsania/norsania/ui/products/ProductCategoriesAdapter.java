/*
 * Supplies an ExpandableListView with a two-level tree built from a list of ProductsSubcategory.
 * Each entry in the list is a group, and the entries in its getSubcategories() are that group's
 * children. Counts, ids and rows are all looked up by position in the list given to the
 * constructor, and hasChildren() decides whether a group has any rows under it. Rows are inflated
 * from the campaign-categories layouts and reused through convertView, and each row shows its name
 * followed by its quantity in parentheses.
 */
package com.norsania.norsania.ui.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.products.ProductsSubcategory;

import java.util.List;

class ProductCategoriesAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    /**
     * Held exactly as passed in and never changed here, so its order is the group order on screen.
     */
    private final List<ProductsSubcategory> categories;

    public ProductCategoriesAdapter(Context context, List<ProductsSubcategory> categories) {
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the category's PK, but hasStableIds returns false, so the list does not
        // rely on these ids staying fixed across data changes.
        return categories.get(groupPosition).getPK();
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ProductsSubcategory cat = categories.get(groupPosition);
        int children = 0;
        // A category whose hasChildren() is false reports zero children even if it has a
        // subcategory list, so the list never asks for child rows of such a group.
        if (cat.hasChildren()) {
            children = cat.getSubcategories().size();
        }
        return children;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ProductsSubcategory category = (ProductsSubcategory) getGroup(groupPosition);
        String title = category.getName();
        // For example, a quantity of 12 gives the text "(12)".
        String nItems = "(" + category.getQuantity() + ")";

        View viewResult = convertView;
        if (viewResult == null) {
            viewResult = inflater.inflate(R.layout.cell_campaign_categories_header, null);
        }

        View heartView = viewResult.findViewById(R.id.campaign_categories_header_heart);
        // The heart view is hidden only when the layout has it; the null check lets layouts
        // without that view work.
        if (heartView != null) {
            heartView.setVisibility(View.GONE);
        }

        TextView label = viewResult.findViewById(R.id.campaign_categories_header_textView);
        label.setText(title);
        TextView nItemsLabel = viewResult.findViewById(R.id.campaign_categories_header_items);
        // The count label is made visible on every bind because a reused convertView may carry an
        // earlier visibility state.
        nItemsLabel.setVisibility(View.VISIBLE);
        nItemsLabel.setText(nItems);
        ImageView groupIndicator = viewResult.findViewById(R.id.campaign_categories_header_group_indicator);

        if (!category.hasChildren()) {
            // INVISIBLE rather than GONE keeps the indicator's space, so titles of groups with and
            // without children line up.
            groupIndicator.setVisibility(View.INVISIBLE);
        } else {
            groupIndicator.setVisibility(View.VISIBLE);
            // The up arrow marks an expanded group and the down arrow a collapsed one, refreshed
            // on every redraw.
            groupIndicator.setImageResource(isExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        }

        return viewResult;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // getChild returns null for a group without children, but getChildrenCount reports 0 for
        // such a group, so this path is only reached when a child exists.
        ProductsSubcategory category = (ProductsSubcategory) getChild(groupPosition, childPosition);
        String title = category.getName();
        String nItems = "(" + category.getQuantity() + ")";

        View viewResult = convertView;
        if (viewResult == null) {
            viewResult = inflater.inflate(R.layout.cell_campaign_categories_item, null);
        }

        TextView label = viewResult.findViewById(R.id.campaign_categories_item_textView);
        label.setText(title);

        TextView nItemsLabel = viewResult.findViewById(R.id.campaign_categories_item_items);
        nItemsLabel.setVisibility(View.VISIBLE);
        nItemsLabel.setText(nItems);

        return viewResult;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        ProductsSubcategory category = categories.get(groupPosition);
        long result = 0;
        // Returns 0 when the group is null, has no children, or the child at that position is
        // null; otherwise the child's PK.
        if (category != null && category.hasChildren()) {
            ProductsSubcategory subCategory = category.getSubcategories().get(childPosition);
            if (subCategory != null) {
                result = subCategory.getPK();
            }
        }
        return result;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ProductsSubcategory category = categories.get(groupPosition);
        Object result = null;
        // Mirrors getChildId: a group whose hasChildren() is false yields null instead of a child.
        if (category != null && category.hasChildren())
            result = category.getSubcategories().get(childPosition);
        return result;
    }

}
