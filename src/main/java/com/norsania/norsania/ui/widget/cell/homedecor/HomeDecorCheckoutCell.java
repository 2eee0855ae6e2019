/*
 * A container card that fills cellsContainer with HomeDecorCell rows in one of three modes.
 * Checkout mode adds one row per package and checks the one matching the chosen item; detail mode
 * adds a single icon row; order mode adds one row with a description and, if a pickup service
 * exists, a details button. Each mode records a dialog type, which the checkout button passes to
 * the checkout dialog activity; the help button opens the product dialog. Icons, descriptions and
 * obligatory-service checks come from the shared ServicesData instance.
 */
package com.norsania.norsania.ui.widget.cell.homedecor;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.model.homedecor.PackageData;
import com.norsania.norsania.model.v2.ServicesData;
import com.norsania.norsania.ui.checkout.homedecor.HomeDecorCheckoutDialogActivity;
import com.norsania.norsania.ui.common.HomeDecorProductDialogActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class HomeDecorCheckoutCell extends LinearLayout {

  /**
   * Marker annotation with no members; it only documents that an int holds one of the DIALOG_TYPE
   * constants below.
   */
  @Retention(RetentionPolicy.SOURCE) public @interface DialogType {
  }

  public static final int DIALOG_TYPE_DETAIL = 0;
  public static final int DIALOG_TYPE_CHECKOUT = 1;
  public static final int DIALOG_TYPE_ORDER = 2;

  @BindView(R.id.cells_container) LinearLayout cellsContainer;
  @BindView(R.id.textview_service) TextView textServices;

  private boolean selected;
  private View.OnClickListener cellClick;
  /**
   * Defaults to 0, the detail type, until one of the set data methods runs.
   */
  private int dialogType;

  public HomeDecorCheckoutCell(Context context) {
    super(context);
  }

  public HomeDecorCheckoutCell(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HomeDecorCheckoutCell(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public HomeDecorCheckoutCell(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @OnClick(R.id.homedecor_checkout_button) protected void onCheckoutButtonClicked() {
    launchDialog(dialogType);
  }

  @OnClick(R.id.homedecor_checkout_help) protected void onHelpButtonClicked() {
    launchHelpDialog();
  }

  /**
   * Clears earlier rows before adding, so repeated calls replace the list, and an empty list
   * leaves the container empty. idItemCell must not be null because getHomeDecorCell calls equals
   * on it.
   */
  public void setCheckoutData(String idItemCell, List<PackageData> listOfServicesId) {
    this.dialogType = DIALOG_TYPE_CHECKOUT;
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    cellsContainer.removeAllViews();
    for (PackageData packageData : listOfServicesId) {
      HomeDecorCell cell = getHomeDecorCell(inflater, packageData, idItemCell);
      cellsContainer.addView(cell);
    }
  }

  public HomeDecorCell getHomeDecorCell(LayoutInflater inflater, PackageData packageData,
      String idItemCell) {
    HomeDecorCell cell =
        (HomeDecorCell) inflater.inflate(R.layout.cell_homedecor, null, false);
    // Turns the HTML euro entity in the package price into the symbol, e.g. "49 &euro;" becomes
    // "49 €".
    cell.setPrice(packageData.getPrice().replace("&euro;", "€"));

    // Only the package whose id equals the selected item is checked, and only that row can show
    // the details button, which it does when the package has obligatory services.
    if (idItemCell.equals(packageData.getId())) {
      cell.setChecked(true);

      if (ServicesData.sharedInstance().hasObligatoryServices(packageData.getId())) {
        cell.setButtonVisible(true);
      } else {
        cell.setButtonVisible(false);
      }
    } else {
      cell.setChecked(false);
      cell.setButtonVisible(false);
    }

    cell.setIcons(ServicesData.sharedInstance().getIconsByPackageId(packageData.getId()));
    // Captures cellClick as it is now, so setCellClick must run before setCheckoutData; later
    // calls do not reach rows already built.
    cell.setCellListener(cellClick);
    // Tagging the row with the package id lets one shared click listener read which package was
    // tapped.
    cell.setTag(packageData.getId());
    cell.setDescription(getDescriptions(packageData));
    cell.setDialogType(DIALOG_TYPE_CHECKOUT);
    return cell;
  }

  public String getDescriptions(PackageData packageData) {
    return ServicesData.sharedInstance().getServiceDescriptionsByPackageId(packageData.getId());
  }

  /**
   * Unlike setCheckoutData this does not clear the container, so each call appends another row,
   * which keeps its default button and description visibility.
   */
  public void setDetailData(String services, ServicesData.IconsType[] iconsType) {
    this.dialogType = DIALOG_TYPE_DETAIL;
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    HomeDecorCell cell =
        (HomeDecorCell) inflater.inflate(R.layout.cell_homedecor, null, false);
    textServices.setText(services);
    cell.showExtras(false);
    cell.showIconShipping(true);
    cell.setIcons(iconsType);
    cell.setDialogType(DIALOG_TYPE_DETAIL);
    cellsContainer.addView(cell);
  }

  /**
   * Also appends without clearing. The button follows ServicesData.hasPickUpService, and the
   * services text fills both the header and the row's description, which is shown explicitly
   * because the row is never checked.
   */
  public void setDetailDataOrder(String services, ServicesData.IconsType[] iconsType) {
    this.dialogType = DIALOG_TYPE_ORDER;
    final HomeDecorCell cell =
        (HomeDecorCell) LayoutInflater.from(getContext()).inflate(R.layout.cell_homedecor, null, false);
    textServices.setText(services);
    cell.showExtras(false);
    cell.showIconShipping(true);
    cell.setIcons(iconsType);

    boolean hasPickupService = ServicesData.sharedInstance().hasPickUpService();
    cell.setButtonVisible(hasPickupService);
    cell.setDescription(services);
    cell.setDescriptionVisible(true);
    cell.setDialogType(DIALOG_TYPE_ORDER);
    cell.showSeparator(false);

    cellsContainer.addView(cell);
  }

  public void setCellClick(View.OnClickListener onClickListener) {
    this.cellClick = onClickListener;
  }

  @Override public boolean isSelected() {
    return selected;
  }

  /**
   * Only stores the flag; super is not called, so the view's own selected and drawable state stay
   * unchanged.
   */
  @Override public void setSelected(boolean b) {
    this.selected = b;
  }

  private void launchDialog(int dialogType) {
    Intent intent = HomeDecorCheckoutDialogActivity.createIntent(getContext(), dialogType);
    getContext().startActivity(intent);
  }

  private void launchHelpDialog() {
    Intent intent = HomeDecorProductDialogActivity.createIntent(getContext());
    getContext().startActivity(intent);
  }
}
