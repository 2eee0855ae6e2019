/*
 * A two-line text row: a bold service name above a list of product names rendered from simple
 * HTML.
 */
package com.norsania.norsania.ui.widget.cell.homedecor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsania.norsania.R;

import java.util.List;

public class HomeDecorSimpleItemCell extends LinearLayout {

  private TextView textView_service;
  private TextView textView_products;

  public HomeDecorSimpleItemCell(Context context) {
    super(context);
  }

  public HomeDecorSimpleItemCell(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    textView_service = findViewById(R.id.service_text);
    textView_products = findViewById(R.id.products_text);
  }

  public void setService(String serviceText) {
    this.textView_service.setText(serviceText);
    // Bold is applied on every call, so the style does not depend on the layout file.
    this.textView_service.setTypeface(null, Typeface.BOLD);
  }

  /**
   * Builds one dash-prefixed line per product joined by <br>, e.g. [Sofa, Lamp] gives "- Sofa<br>-
   * Lamp", shown as two lines. Names pass through the HTML parser too, so markup inside them is
   * interpreted; an empty list yields empty text and null throws.
   */
  public void setProducts(List<String> products) {
    String productsStr = "";
    for (int i = 0; i < products.size(); i++) {
      String product = products.get(i);
      productsStr += "- " + product;
      if (i < products.size() - 1) {
        productsStr = productsStr.concat("<br>");
      }
    }
    this.textView_products.setText(Html.fromHtml(productsStr));
  }
}
