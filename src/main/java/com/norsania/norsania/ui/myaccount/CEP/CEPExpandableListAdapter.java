/*
 * Shows the CEP entries from CEPDataCache as an expandable list. Each group row can be selected,
 * one at a time, and expands to a single child row with the address. The selected group index is
 * held in posCheck, where -1 means nothing is selected. A tap on a group row or on its check icon
 * goes through refreshClick, which toggles that index and calls notifyDataSetChanged, so
 * getGroupView rebuilds the visible rows with the matching colours. Callers read the choice
 * through getPosCheck and resolve it with getGroup.
 */
package com.norsania.norsania.ui.myaccount.CEP;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norsania.norsania.R;
import com.norsania.norsania.model.myaccount.CEP.CEP;
import com.norsania.norsania.model.myaccount.CEP.CEPDataCache;

import java.util.List;

class CEPExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Taken from CEPDataCache once, at construction; group positions index straight into this
     * list.
     */
    private final List<CEP> cepList;
    /**
     * Index of the selected group, or -1 when none is selected; after construction only
     * refreshClick changes it.
     */
    private int posCheck;

    CEPExpandableListAdapter(Context context) {
        this.context = context;
        this.cepList = CEPDataCache.Instance.getCepList();
        this.posCheck = -1;
    }

    public Object getGroup(int groupPosition) {
        return cepList.get(groupPosition);
    }

    public int getGroupCount() {
        return cepList.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint("InflateParams")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final CEP group = (CEP) getGroup(groupPosition);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("ViewHolder")
        View rowView = inflater.inflate(R.layout.cepgroupcell, null);

        LinearLayout linearLayout = rowView.findViewById(R.id.linearLayoutGroupCell);
        // The row and the check icon both toggle selection, so a tap on either one lands in
        // refreshClick for this position.
        linearLayout.setOnClickListener(v -> this.refreshClick(groupPosition));

        TextView textViewTitle = rowView.findViewById(R.id.textViewTitle);
        ImageView imageViewArrow = rowView.findViewById(R.id.imageViewArrow);
        ImageView check = rowView.findViewById(R.id.check);
        check.setOnClickListener(v -> this.refreshClick(groupPosition));

        // With a non-empty address A, an empty district and a non-empty city C, the title becomes
        // "CEP " plus the code, a line break, then "A C "; each part that is present is followed
        // by one space.
        String cepShow = "CEP " + group.getCep() + "\n";

        if (!TextUtils.isEmpty(group.getAddress())) {
            cepShow = cepShow + group.getAddress() + " ";
        }

        if (!TextUtils.isEmpty(group.getDistrict())) {
            cepShow = cepShow + group.getDistrict() + " ";
        }

        if (!TextUtils.isEmpty(group.getCity())) {
            cepShow = cepShow + group.getCity() + " ";
        }

        textViewTitle.setText(cepShow);

        imageViewArrow.setImageResource(R.drawable.arrow_thin_black_right_1);
        // INVISIBLE rather than GONE hides the arrow but keeps the space it takes in the row
        // layout.
        imageViewArrow.setVisibility(View.INVISIBLE);

        // Only the row whose index equals posCheck gets the selected look; with posCheck at -1
        // every row takes the else branch.
        if (posCheck == groupPosition) {
            textViewTitle.setTextColor(Color.WHITE);
            check.setImageResource(R.drawable.check_negro);
            linearLayout.setBackgroundColor(ContextCompat.getColor(rowView.getContext(), R.color.dialog_gray));
        } else {
            textViewTitle.setTextColor(Color.BLACK);
            check.setImageResource(R.drawable.icono_ayuda);
            linearLayout.setBackgroundColor(Color.WHITE);
        }

        return rowView;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final CEP group = (CEP) getGroup(groupPosition);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.cepchildcell, null);

        TextView textViewTitle = rowView.findViewById(R.id.textViewTitle);

        String cepShow = "";

        // Uses the same parts as the group title but without the CEP prefix; an empty part is
        // skipped and adds no space.
        if (group.getAddress().compareTo("") != 0) {
            cepShow = cepShow + group.getAddress() + " ";
        }

        if (group.getDistrict().compareTo("") != 0) {
            cepShow = cepShow + group.getDistrict() + " ";
        }

        if (group.getCity().compareTo("") != 0) {
            cepShow = cepShow + group.getCity() + " ";
        }

        textViewTitle.setText(cepShow);

        return rowView;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the address row built in getChildView.
        return 1;
    }

    public void refreshClick(int position) {
        // Toggle: tapping the selected row clears the choice, and tapping any other row moves the
        // choice there. With posCheck at 2, a tap on 2 gives -1 and a tap on 3 gives 3.
        if (this.posCheck == position) {
            this.posCheck = -1;
        } else {
            this.posCheck = position;
        }
        // Redraws all rows, because both the previously selected row and the newly selected row
        // must change colour.
        notifyDataSetChanged();
    }

    public int getPosCheck() {
        // Returns -1 when nothing is selected, so callers must check for it before passing the
        // result to getGroup.
        return this.posCheck;
    }
}
