/*
 * A selectable text row with a check image: setChecked swaps the image between the on and off
 * drawables and bolds the text when checked. The row also carries a product id for callers to read
 * back, and its child views are looked up once after inflation.
 */
package com.norsania.norsania.ui.widget.cell.homedecor;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsania.norsania.R;

public class HomeDecorItemCell extends LinearLayout {

  private ImageView imageCheck;
  private TextView textView;
  /**
   * Reset to false after inflation without touching the image, so the shown check state comes from
   * the layout until setChecked runs.
   */
  private boolean checked;
  /**
   * Stays 0 until setProduct is called.
   */
  private long productId;

  public HomeDecorItemCell(Context context) {
    super(context);
  }

  public HomeDecorItemCell(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    imageCheck = findViewById(R.id.imageViewCheck);
    textView = findViewById(R.id.textViewItem);
    initValues();
  }

  private void initValues() {
    checked = false;
  }

  public Boolean getChecked() {
    return checked;
  }

  /**
   * Unboxes the argument, so passing null throws a NullPointerException.
   */
  public void setChecked(Boolean checked) {
    this.checked = checked;
    imageCheck.setImageResource(checked ? R.drawable.check_on : R.drawable.check_off);
    textView.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void setText(String text) {
    this.textView.setText(text);
  }

  public long getProductId() {
    return productId;
  }

  public void setProduct(long id) {
    this.productId = id;
  }
}
