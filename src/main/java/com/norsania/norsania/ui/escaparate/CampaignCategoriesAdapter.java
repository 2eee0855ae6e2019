/*
 * Feeds an ExpandableListView from a CampaignCategoryTree. Each top-level CategoriesData entry is
 * a group, and its getChildren() list supplies that group's rows. Group rows show the name, a
 * heart when the category is most wanted, and an arrow that reflects expansion only when the group
 * has children. Child rows show just the name. Group and child ids come from each entry's PK.
 */
package com.norsania.norsania.ui.escaparate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.category.CampaignCategoryTree;
import com.norsania.norsania.model.category.CategoriesData;

public class CampaignCategoriesAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private final CampaignCategoryTree campaignCategoryTree;

    public CampaignCategoriesAdapter(Context context, CampaignCategoryTree campaignCategoryTree){

        inflater = LayoutInflater.from(context);
        this.campaignCategoryTree = campaignCategoryTree;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The group entry is read through getGroup, which indexes the tree's top-level list
        // directly.
        CategoriesData CategoriesData = (CategoriesData) getGroup(groupPosition);
        String headerTitle = CategoriesData.getName();

        // A row is inflated only when there is no recycled view, and every field is set on each
        // bind so recycled rows do not keep stale state.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_campaign_categories_header, parent, false);
        }

        TextView lblListHeader = convertView.findViewById(R.id.campaign_categories_header_textView);
        lblListHeader.setText(headerTitle);

        View heart = convertView.findViewById(R.id.campaign_categories_header_heart);

        // The heart is optional in the header layout. When the id is absent the lookup returns
        // null and this step is skipped.
        if (heart != null) {
            if (CategoriesData.isMostWanted()) {
                heart.setVisibility(View.VISIBLE);
            } else {
                heart.setVisibility(View.GONE);
            }
        }

        ImageView imageViewTypeNodeExpanded = convertView.findViewById(R.id.campaign_categories_header_group_indicator);
        // Leaf groups hide the arrow. Otherwise it points up while expanded and down while
        // collapsed, and it is updated on every bind because the list calls this again when a
        // group toggles.
        if (!CategoriesData.hasChildren()) {
            imageViewTypeNodeExpanded.setVisibility(View.GONE);
        } else {
            imageViewTypeNodeExpanded.setVisibility(View.VISIBLE);
            imageViewTypeNodeExpanded.setImageResource(isExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        }
        return convertView;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return campaignCategoryTree.getCategoriesData().get(groupPosition).getPK();
    }

    @Override
    public int getGroupCount() {
        // A null tree reports zero groups, so the list stays empty. The other methods assume a
        // non-null tree.
        if(campaignCategoryTree != null) {
            return campaignCategoryTree.getCategoriesData().size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return campaignCategoryTree.getCategoriesData().get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return campaignCategoryTree.getCategoriesData().get(groupPosition).getChildren().size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        CategoriesData categoriesDataChild = (CategoriesData) getChild(groupPosition, childPosition);

        String childName = categoriesDataChild.getName();

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_campaign_categories_item, parent, false);
        }

        TextView tvChild = convertView.findViewById(R.id.campaign_categories_item_textView);
        tvChild.setText(childName);
        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A null group or child entry yields id 0 instead of throwing.
        CategoriesData categoriesData = campaignCategoryTree.getCategoriesData().get(groupPosition);
        if (categoriesData != null) {
            CategoriesData categoriesDataChild = categoriesData.getChildren().get(childPosition);
            if (categoriesDataChild != null) {
                return categoriesDataChild.getPK();
            }
        }
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // With a null group entry, null is returned as the child.
        CategoriesData categoriesData = campaignCategoryTree.getCategoriesData().get(groupPosition);
        if (categoriesData != null) {
            return categoriesData.getChildren().get(childPosition);
        } else {
            return null;
        }
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list not to rely on ids to keep expansion and positions across data
        // changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable so child clicks reach the list's child click listener.
        return true;
    }
}
