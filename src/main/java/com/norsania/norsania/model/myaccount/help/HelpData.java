/*
 * Builds and holds the in-app help tree as a process-wide lazy singleton. On first use, init fills
 * seven top-level categories with HelpDetailData nodes that refer only to string and drawable
 * resource ids. The first category nests three levels deep, and the last is a
 * HelpDetailDataContact leaf. Screens walk the tree through getAppropriateCategories and
 * getHelpDetailData, passing null for the top level or a parent node for its children.
 * resetManager drops the shared instance so the next sharedInstance call builds a fresh tree.
 */
package com.norsania.norsania.model.myaccount.help;

import com.norsania.norsania.R;

import java.util.ArrayList;
import java.util.List;

public class HelpData {

    private static final String TAG = HelpData.class.getSimpleName();
    public static final String CATEGORY_PARAM = "CATEGORY";
    /**
     * Shared instance. It is null before the first sharedInstance call and again after
     * resetManager.
     */
    private static HelpData manager;

    private List<HelpDetailData> categories;

    private HelpData() {

        init();
    }

    /**
     * Synchronized so that concurrent first calls build only one tree.
     */
    public static synchronized HelpData sharedInstance() {
        if (manager == null)
            manager = new HelpData();
        return manager;
    }

    private void init() {

        // The tree is built once per instance, in the constructor, and is not rebuilt on later
        // reads.
        categories = new ArrayList<>();

        List<HelpDetailData> mySubcategories = new ArrayList<>();
        List<HelpDetailData> orderSubcategories = new ArrayList<>();
        orderSubcategories.add(new HelpDetailData(R.string.help_title_estadoPedido, R.string.help_estadoPedido));
        orderSubcategories.add(new HelpDetailData(R.string.help_orders_deliverydatepassed_title, R.string.help_orders_deliverydatepassed_text));
        // This node takes the list built just above as its children, so that list belongs to the
        // node from here on.
        mySubcategories.add(new HelpDetailData(R.string.help_orders_whereismyorder_title, orderSubcategories));
        mySubcategories.add(new HelpDetailData(R.string.help_title_consultaPago, R.string.help_consultaPago));
        List<HelpDetailData> subsubcategories = new ArrayList<>();
        subsubcategories.add(new HelpDetailData(R.string.help_title_cambiarTallaPedido, R.string.help_cambiarTallaPedido));
        subsubcategories.add(new HelpDetailData(R.string.help_title_cancelarPedido, R.string.help_cancelarPedido));
        subsubcategories.add(new HelpDetailData(R.string.help_title_cambiarDirEntrega, R.string.help_cambiarDirEntrega));
        // The node with a children list and an introduction shows both; the introduction is
        // attached afterwards through setIntroduction, because no constructor takes one.
        HelpDetailData modifyOrCancel = new HelpDetailData(R.string.help_modifyorcancelorder_title, subsubcategories);
        modifyOrCancel.setIntroduction(R.string.help_modifyorcancelorder_text);
        mySubcategories.add(modifyOrCancel);
        // A new list is needed here; clearing and reusing the old one would empty the children of
        // the node built at the top of this block, which still holds it.
        orderSubcategories = new ArrayList<>();
        orderSubcategories.add(new HelpDetailData(R.string.help_orders_wrongordefective_title, R.string.help_orders_wrongordefective_text));
        orderSubcategories.add(new HelpDetailData(R.string.help_title_pedidoNoLlega, R.string.help_pedidoNoLlega));
        HelpDetailData wrongOrDefective = new HelpDetailData(R.string.help_orders_wrongordefective_into_title, orderSubcategories);
        wrongOrDefective.setIntroduction(R.string.help_orders_wrongordefective_into_text);
        mySubcategories.add(wrongOrDefective);
        mySubcategories.add(new HelpDetailData(R.string.help_orders_contactcustomerservice_title, R.string.help_orders_contactcustomerservice_text));

        // The first top-level category holds five subcategories. Three of them have their own
        // children: two, three and two leaves. The other two are leaves.
        categories.add(new HelpDetailData(R.string.help_orders_questionsaboutmyorders_title, R.drawable.ic_my_orders, mySubcategories));

        // Each later category gets a fresh list for the same reason: the previous list is already
        // owned by the category just added.
        mySubcategories = new ArrayList<>();
        mySubcategories.add(new HelpDetailData(R.string.help_returnsandrefunds_conditions_title, R.string.help_returnsandrefunds_conditions_text));
        mySubcategories.add(new HelpDetailData(R.string.help_returnsandrefunds_howtoreturn_title, R.string.help_returnsandrefunds_howtoreturn_text));
        mySubcategories.add(new HelpDetailData(R.string.help_returnsandrefunds_deadlines_title, R.string.help_returnsandrefunds_deadlines_text));
        mySubcategories.add(new HelpDetailData(R.string.help_returnsandrefunds_returncosts_title, R.string.help_returnsandrefunds_returncosts_text));
        mySubcategories.add(new HelpDetailData(R.string.help_returnsandrefunds_refund_title, R.string.help_returnsandrefunds_refund_text));
        mySubcategories.add(new HelpDetailData(R.string.help_returnsandrefunds_unexpected_title, R.string.help_returnsandrefunds_unexpected_text));

        categories.add(new HelpDetailData(R.string.help_title_devolucionesReembolsos, R.drawable.ic_card, mySubcategories));

        mySubcategories = new ArrayList<>();
        mySubcategories.add(new HelpDetailData(R.string.help_title_gastosEnvio, R.string.help_gastosEnvio));
        mySubcategories.add(new HelpDetailData(R.string.help_title_metodosEnvio, R.string.help_metodosEnvio));
        mySubcategories.add(new HelpDetailData(R.string.plazoDeEntrega, R.string.help_plazoDeEntrega2));
        mySubcategories.add(new HelpDetailData(R.string.help_title_areaEntrega, R.string.help_areaEntrega));
        mySubcategories.add(new HelpDetailData(R.string.help_shipping_bulkyorders_title, R.string.help_shipping_bulkyorders_text));

        categories.add(new HelpDetailData(R.string.help_title_envios, R.drawable.helpdelivery, mySubcategories));

        mySubcategories = new ArrayList<>();
        mySubcategories.add(new HelpDetailData(R.string.help_title_preaperturasPromociones, R.string.help_preaperturasPromociones));
        mySubcategories.add(new HelpDetailData(R.string.help_title_invitaAmigos, R.string.help_invitaAmigos));
        mySubcategories.add(new HelpDetailData(R.string.help_purchasingprocess_usevouchers_title, R.string.help_purchasingprocess_usevouchers_text));
        mySubcategories.add(new HelpDetailData(R.string.help_title_servicioPremium, R.string.help_servicioPremium));

        categories.add(new HelpDetailData(R.string.help_voucherspromosandpremium_title, R.drawable.ic_my_premium, mySubcategories));

        mySubcategories = new ArrayList<>();
        mySubcategories.add(new HelpDetailData(R.string.help_title_noVerArticulos, R.string.help_noVerArticulos));
        mySubcategories.add(new HelpDetailData(R.string.help_title_seCierraApp, R.string.help_seCierraApp));
        mySubcategories.add(new HelpDetailData(R.string.help_title_problemasPago, R.string.help_problemasPago));
        mySubcategories.add(new HelpDetailData(R.string.help_technicalsupport_emailsandnotifications_title, R.string.help_technicalsupport_emailsandnotifications_text));
        mySubcategories.add(new HelpDetailData(R.string.help_title_desactivarCuenta, R.string.help_desactivarCuenta));

        categories.add(new HelpDetailData(R.string.help_title_problemasTecnicos, R.drawable.helptechnicalproblems, mySubcategories));

        mySubcategories = new ArrayList<>();
        mySubcategories.add(new HelpDetailData(R.string.pasosParaComprarUnProducto, R.string.help_pasosParaComprarUnProducto2));
        mySubcategories.add(new HelpDetailData(R.string.metodosDePago, R.string.help_metodosDePago2));
        mySubcategories.add(new HelpDetailData(R.string.help_title_compraExpress, R.string.help_compraExpress));
        mySubcategories.add(new HelpDetailData(R.string.help_title_articulosVariosEscaparates, R.string.help_articulosVariosEscaparates));
        mySubcategories.add(new HelpDetailData(R.string.help_title_garantiaProducto, R.string.help_garantiaProducto));
        mySubcategories.add(new HelpDetailData(R.string.help_purchasingprocess_gottaquestion_title, R.string.help_purchasingprocess_gottaquestion_text));

        categories.add(new HelpDetailData(R.string.procesoDeCompra, R.drawable.helppurchase, mySubcategories));

        // Only the last category is a HelpDetailDataContact. It is built with a title, text and
        // icon and has no children, unlike the six categories before it.
        categories.add(new HelpDetailDataContact(R.string.help_title_contact, R.string.help_otrasConsultas, R.drawable.helpothers));
    }

    /**
     * Clears only the static reference. Any instance callers still hold stays usable, and the next
     * sharedInstance call runs init again to build a new tree.
     */
    public void resetManager() {

        manager = null;
    }

    /**
     * A null category selects the top-level list, which is the internal list itself. Otherwise it
     * selects the category's children, which come back through getChildren.
     */
    public List<HelpDetailData> getAppropriateCategories(HelpDetailData category) {
        if (category == null) {
            return categories;
        } else {
            return category.getChildren();
        }
    }

    /**
     * Returns the internal list itself, so changes made by callers alter the shared tree.
     */
    public List<HelpDetailData> getCategories() {
        return categories;
    }

    /**
     * Example: getHelpDetailData(null, 0) gives the first top-level category. Passing that
     * category with position 2 gives its third child, which has an introduction and three
     * children. A position outside the list throws IndexOutOfBoundsException.
     */
    public HelpDetailData getHelpDetailData(HelpDetailData category, int position) {

        return getAppropriateCategories(category).get(position);
    }
}
