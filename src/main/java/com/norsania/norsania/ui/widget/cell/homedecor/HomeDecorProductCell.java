/*
 * A product summary holding two HomeDecorCell rows, one for included services and one for optional
 * services. Both rows are reduced to icons only by hiding the separator, extras and shipping icon,
 * and callers then choose each row's icons through the two setters. A tap on the product layout
 * opens HomeDecorProductDialogActivity.
 */
package com.norsania.norsania.ui.widget.cell.homedecor;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norsania.norsania.R;
import com.norsania.norsania.model.v2.ServicesData;
import com.norsania.norsania.ui.common.HomeDecorProductDialogActivity;

public class HomeDecorProductCell extends LinearLayout {

  private HomeDecorCell homeDecorCellInclude;
  private HomeDecorCell homeDecorCellOptional;
  private ImageView homeDecorImageHelp;

  private LinearLayout layoutHomeDecorProduct;
  /**
   * The same context passed to super; used to start the dialog activity.
   */
  private Context context;

  public HomeDecorProductCell(Context context) {
    super(context);
    this.context = context;
  }

  public HomeDecorProductCell(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The layout must put HomeDecorCell views under these two ids, or the assignments fail with a
    // ClassCastException.
    homeDecorCellInclude = findViewById(R.id.homedecor_product_include);
    homeDecorCellOptional = findViewById(R.id.homedecor_product_optional);
    homeDecorImageHelp = findViewById(R.id.homedecor_imageView_help);
    layoutHomeDecorProduct = findViewById(R.id.layout_homedecor_product);
    // The children's own onFinishInflate has already run, so their bound views exist when
    // initValues calls into them.
    initValues();
  }

  private void initValues() {
    homeDecorCellInclude.showSeparator(false);
    // showExtras(false) also narrows each row to content width.
    homeDecorCellInclude.showExtras(false);
    homeDecorCellInclude.showIconShipping(false);
    homeDecorCellOptional.showSeparator(false);
    homeDecorCellOptional.showExtras(false);
    homeDecorCellOptional.showIconShipping(false);
    layoutHomeDecorProduct.setOnClickListener(view -> launchDialog());
  }

  /**
   * Each call replaces the included row's icons; calling with no arguments hides them all.
   */
  public void setMandatoryIcons(ServicesData.IconsType... iconTypes){
    homeDecorCellInclude.setIcons(iconTypes);
  }

  public void setOptionalIcons(ServicesData.IconsType... iconTypes){
    homeDecorCellOptional.setIcons(iconTypes);
  }

  private void launchDialog() {
    Intent detailActivityIntent = new Intent(context, HomeDecorProductDialogActivity.class);
    context.startActivity(detailActivityIntent);
  }
}
