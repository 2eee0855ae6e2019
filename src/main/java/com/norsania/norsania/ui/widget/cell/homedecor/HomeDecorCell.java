/*
 * A single service-package row view. After inflation it binds its child views and hides the five
 * service icons; callers then fill it through setters for price, description, check state, details
 * button, extras panel, separator and icons. Click handling on the row comes from the binding,
 * which routes a tap on the cell view to onButtonDetailsClicked. That handler opens the checkout
 * dialog activity with the dialog type last stored via setDialogType. setChecked and
 * setDescriptionVisible both drive the description's visibility, so whichever runs later wins.
 */
package com.norsania.norsania.ui.widget.cell.homedecor;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.model.v2.ServicesData;
import com.norsania.norsania.ui.checkout.homedecor.HomeDecorCheckoutDialogActivity;

public class HomeDecorCell extends LinearLayout {

  @BindView(R.id.imageViewCheck) ImageView imageCheck;
  @BindView(R.id.textViewPrecio) TextView textViewPrice;
  @BindView(R.id.textViewDescription) TextView textViewDescription;
  @BindView(R.id.linearLayoutExtras) LinearLayout linearLayoutExtras;
  @BindView(R.id.homedecorcell_separator) View viewSeparator;
  @BindView(R.id.imageViewShipping) ImageView imageShipping;
  @BindView(R.id.layout_button_details) RelativeLayout layoutButtonDetails;
  @BindView(R.id.linearLayout_homedecorcell) LinearLayout linearLayoutHomedecorcell;
  @BindView(R.id.imageViewUpload) ImageView imageUpload;
  @BindView(R.id.imageViewAssembly) ImageView imageAssembly;
  @BindView(R.id.imageViewRemoval) ImageView imageRemoval;
  @BindView(R.id.imageViewStartup) ImageView imageStartup;
  @BindView(R.id.imageViewRAEE) ImageView imageRAEE;

  /**
   * Mirrors the last setChecked value; starts false and is never read back from the check view.
   */
  private boolean checked;
  /**
   * Sent to the dialog activity on tap; it stays 0 until setDialogType runs, which equals
   * HomeDecorCheckoutCell.DIALOG_TYPE_DETAIL.
   */
  private int dialogType;

  public HomeDecorCell(Context context) {
    super(context);
  }

  public HomeDecorCell(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding must come before hideAllIcons, which dereferences the bound icon views; the children
    // already exist here because onFinishInflate runs after they are inflated.
    ButterKnife.bind(this);
    hideAllIcons();
  }

  /**
   * With no id given, the binding attaches this handler to the cell view itself, so a tap anywhere
   * on the row opens the dialog.
   */
  @OnClick protected void onButtonDetailsClicked() {
    launchDialog(dialogType);
  }

  public void setDialogType(int dialogType) {
    this.dialogType = dialogType;
  }

  /**
   * Sets the listener on the same row view the binding uses, replacing the handler that calls
   * onButtonDetailsClicked; a row given a cell listener no longer opens the dialog on tap.
   */
  public void setCellListener(View.OnClickListener onClickListener) {
    this.setOnClickListener(onClickListener);
  }

  public boolean getChecked() {
    return checked;
  }

  /**
   * True shows both the check mark and the description; false removes both as GONE, so they take
   * no space. This overrides any earlier setDescriptionVisible call.
   */
  public void setChecked(boolean checked) {
    this.checked = checked;
    int mode = checked ? View.VISIBLE : View.GONE;
    imageCheck.setVisibility(mode);
    textViewDescription.setVisibility(mode);
  }

  public void setButtonVisible(boolean visible) {
    final int visibility = visible ? VISIBLE : GONE;
    layoutButtonDetails.setVisibility(visibility);
  }

  public void setDescriptionVisible(boolean visible) {
    final int visibility = visible ? VISIBLE : GONE;
    textViewDescription.setVisibility(visibility);
  }

  public void setPrice(String price) {
    textViewPrice.setText(price);
  }

  /**
   * Besides toggling the extras panel, resizes the inner layout: full width when extras show,
   * content width when hidden. The params are built fresh, so margins or weight from the layout
   * file are not kept.
   */
  public void showExtras(boolean visible) {
    final int visibility = visible ? VISIBLE : GONE;
    linearLayoutExtras.setVisibility(visibility);

    int widthCell = visible ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
    final LayoutParams params = new LayoutParams(widthCell, LayoutParams.WRAP_CONTENT);
    linearLayoutHomedecorcell.setLayoutParams(params);
  }

  public void showSeparator(boolean visible) {
    final int visibility = visible ? VISIBLE : GONE;
    viewSeparator.setVisibility(visibility);
  }

  public void showIconShipping(boolean visible) {
    int visibility = visible ? VISIBLE : GONE;
    imageShipping.setVisibility(visibility);
  }

  public void setDescription(String description) {
    textViewDescription.setText(description);
  }

  /**
   * Resets to no icons first, so each call shows exactly the given set; for example (PICKUP,
   * ASSEMBLY) leaves only the removal and assembly icons visible, and an empty call hides all
   * five. The shipping icon is not touched here.
   */
  public void setIcons(ServicesData.IconsType... iconTypes) {
    hideAllIcons();

    for (ServicesData.IconsType type : iconTypes) {
      ImageView iconView = getIconView(type);
      if (iconView != null) {
        iconView.setVisibility(VISIBLE);
      }
    }
  }

  /**
   * ASSEMBLY and DIFFICULT_ASSEMBLY share the assembly icon and DELIVERY uses the upload icon; any
   * other type yields null, which setIcons skips. A null type throws from the enum switch.
   */
  private ImageView getIconView(ServicesData.IconsType type) {
    switch (type) {
      case DELIVERY:
        return imageUpload;
      case STARTUP:
        return imageStartup;
      case ASSEMBLY:
        return imageAssembly;
      case DIFFICULT_ASSEMBLY:
        return imageAssembly;
      case PICKUP:
        return imageRemoval;
      case RAEE:
        return imageRAEE;
      default:
        return null;
    }
  }

  private void hideAllIcons() {
    imageUpload.setVisibility(GONE);
    imageAssembly.setVisibility(GONE);
    imageStartup.setVisibility(GONE);
    imageRemoval.setVisibility(GONE);
    imageRAEE.setVisibility(GONE);
  }

  /**
   * Starts the activity through the view's context, that is, whatever context inflated this cell.
   */
  private void launchDialog(int dialogType) {
    Intent intent = HomeDecorCheckoutDialogActivity.createIntent(getContext(), dialogType);
    getContext().startActivity(intent);
  }
}
