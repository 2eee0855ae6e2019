/*
 * Shows a list of PointAddressBean rows as single-choice radio items, each with a name, an address
 * line and an info button. One index, currentSelected, decides which row is checked. Checking a
 * row's radio button or tapping the row stores that position and refreshes the list, so every
 * other row is rebound unchecked. The info button hands that row's bean to the OnInfoButtonClicked
 * callback, and getSelected and setSelected let the owner read or move the choice.
 */
package com.norsania.norsania.ui.droppoint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.droppoint.PointAddressBean;

import java.util.List;

public class PointsListAdapter extends BaseAdapter {


    public interface OnInfoButtonClicked {
        void onInfoPointSelected(PointAddressBean point);
    }

    private List<PointAddressBean> addresses;
    /**
     * Starts at 0, so the first row is checked before the user picks one. getSelected then needs a
     * non-empty list.
     */
    private int currentSelected = 0;
    private OnInfoButtonClicked onInfoButtonClicked;


    public PointsListAdapter(List<PointAddressBean> addresses, OnInfoButtonClicked onInfoButtonClicked) {
        this.addresses = addresses;
        this.onInfoButtonClicked = onInfoButtonClicked;

    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // A new row is inflated once and its child views are cached in a ViewHolder stored as the
        // view's tag. Recycled rows read the holder back instead of repeating the findViewById
        // calls.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_droppoint, null);
            holder = new ViewHolder();
            holder.radioButton = convertView.findViewById(R.id.radioButton);
            holder.title = convertView.findViewById(R.id.titlePoint);
            holder.description = convertView.findViewById(R.id.descriptionPoint);
            holder.infoButton = convertView.findViewById(R.id.moreInfoPoint);
            holder.pointImage = convertView.findViewById(R.id.imagePoint);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is replaced on every bind, so a recycled row reports the position it shows
        // now, not the one it was first built for. Only a check (not an uncheck) moves the
        // selection, and notifyDataSetChanged rebinds all rows so the old choice clears.
        holder.radioButton.setOnCheckedChangeListener((CompoundButton compoundButton, boolean checked) -> {
            if (checked) {
                currentSelected = position;
                notifyDataSetChanged();
            }
        });

        if (position == currentSelected) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        // A tap anywhere on the row is forwarded as a click on its radio button, which checks it
        // and fires the listener above.
        convertView.setOnClickListener(v -> v.findViewById(R.id.radioButton).performClick());

        final PointAddressBean pointAddressBean = addresses.get(position);

        holder.title.setText(pointAddressBean.getName());
        // For street S, zipcode Z and city C the text is "S, Z C". The phone is appended on a
        // second line only when it is not blank after trimming, so getPhone must not return null.
        String address = pointAddressBean.getStreetName() + ", " + pointAddressBean.getZipcode() + " " + pointAddressBean.getCity();

        if (!pointAddressBean.getPhone().trim().isEmpty()) {
            address += "\n" + pointAddressBean.getPhone();
        }

        holder.description.setText(address);

        // The listener captures this row's bean, and the callback is optional: with a null
        // callback the tap does nothing.
        holder.infoButton.setOnClickListener(v -> {

            if (onInfoButtonClicked != null) {

                onInfoButtonClicked.onInfoPointSelected(pointAddressBean);
            }

        });

        return convertView;
    }

    public PointAddressBean getSelected() {

        return addresses.get(currentSelected);

    }

    /**
     * No range check is done here; an index outside the list only fails later, when getSelected
     * reads it.
     */
    public void setSelected(int selected) {

        currentSelected = selected;
        notifyDataSetChanged();

    }

    private class ViewHolder {

        RadioButton radioButton;
        TextView title, description;
        ImageView infoButton, pointImage;

    }
}
