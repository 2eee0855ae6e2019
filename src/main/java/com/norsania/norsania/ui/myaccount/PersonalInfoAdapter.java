/*
 * List adapter that shows each PersonalDataOption's value in a cell_simple_option row and can find
 * an option's position by its id.
 */
package com.norsania.norsania.ui.myaccount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.domain.PersonalDataOption;

import java.util.List;

public class PersonalInfoAdapter extends BaseAdapter {
  private List<PersonalDataOption> items;
  private Context context;

  public PersonalInfoAdapter(Context context, List<PersonalDataOption> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public PersonalDataOption getItem(int position) {
    return items.get(position);
  }

  /**
   * Matches on getId, not on a name; returns the first index whose id equals optionId, or -1 when
   * none matches or the list is empty.
   */
  public int getItemPositionByName(String optionId) {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getId().equals(optionId)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    @SuppressLint("ViewHolder") View viewItem = inflater.inflate(R.layout.cell_simple_option, null, false);
    PersonalDataOption item = getItem(position);
    TextView itemName = viewItem.findViewById(R.id.item_name);

    itemName.setText(item.getValue());

    return viewItem;
  }
}
