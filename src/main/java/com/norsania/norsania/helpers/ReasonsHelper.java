/*
 * Supplies the fixed choices offered when returning an order item, as three lists of Reason
 * objects. Each call builds its list fresh, reading labels from string resources through the
 * application context. Each Reason pairs a code string with a localized label and a type string,
 * "1", "2" or "3", naming the list it belongs to. List order is fixed by the order of the add
 * calls, which is the order callers receive. The codes are public constants so callers can compare
 * a chosen reason against them.
 */
package com.norsania.norsania.helpers;

import android.content.Context;

import com.norsania.norsania.R;
import com.norsania.norsania.app.NorsaniaApplication;
import com.norsania.norsania.model.returns.Reason;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ReasonsHelper {

    /**
     * Type strings tag each Reason with the list that produced it: first, second or third.
     */
    public static final String TYPE_REASON_FIRST = "1";
    public static final String TYPE_REASON_SECOND = "2";
    public static final String TYPE_REASON_THIRD = "3";
    /**
     * Codes are numeric strings, so compare them with equals, not as numbers.
     */
    public static final String REASON_FIRST_WRONG_ORDER = "113";
    public static final String REASON_FIRST_CHANGE_MIND = "112";
    public static final String REASON_FIRST_DIFFERENT = "111";
    public static final String REASON_FIRST_SMALL = "110";
    public static final String REASON_FIRST_BIG = "109";
    public static final String REASON_FIRST_I_DONT_LIKE = "108";
    public static final String REASON_FIRST_OTHER_REASONS = "100";
    public static final String REASON_SECOND_FAULTY = "107";
    public static final String REASON_SECOND_FAULTY_NAME = "faulty";
    public static final String REASON_SECOND_INCOMPLETE = "114";
    public static final String REASON_SECOND_INCOMPLETE_NAME = "incomplete";
    /**
     * REASON_SECOND_WRONG and REASON_THIRD_OTHER_SIZE share the code "102", so a code alone does
     * not identify a reason; pair it with the type.
     */
    public static final String REASON_SECOND_WRONG = "102";
    public static final String REASON_SECOND_WRONG_NAME = "wrong";
    public static final String REASON_THIRD_OTHER_COLOR = "105";
    public static final String REASON_THIRD_OTHER_SIZE = "102";
    public static final String REASON_THIRD_OTHER_PRODUCT = "106";
    public static final String REASON_THIRD_OTHER_PERSON = "104";

    /**
     * Filled from the application context on construction; the static list builders fetch the
     * context themselves and need no instance.
     */
    private Context mContext;

    public ReasonsHelper(){
        mContext = NorsaniaApplication.getContext();
    }

    /**
     * Seven first-type reasons, in the fixed order they are added below, ending with the general
     * "other reasons" code "100".
     */
    public static List<Reason> getFirstReasonItems(){
        Context context = NorsaniaApplication.getContext();
        List<Reason> items = new ArrayList<>();
        Reason itemReason1 = new Reason(REASON_FIRST_I_DONT_LIKE, context.getString(R.string.order_returns_wontfit), TYPE_REASON_FIRST);
        Reason itemReason2 = new Reason(REASON_FIRST_BIG, context.getString(R.string.order_returns_toobig), TYPE_REASON_FIRST);
        Reason itemReason3 = new Reason(REASON_FIRST_SMALL, context.getString(R.string.order_returns_toosmall), TYPE_REASON_FIRST);
        Reason itemReason4 = new Reason(REASON_FIRST_DIFFERENT, context.getString(R.string.order_returns_looksweird), TYPE_REASON_FIRST);
        Reason itemReason5 = new Reason(REASON_FIRST_CHANGE_MIND, context.getString(R.string.order_returns_changedmymind), TYPE_REASON_FIRST);
        Reason itemReason6 = new Reason(REASON_FIRST_WRONG_ORDER, context.getString(R.string.order_returns_madeamistake), TYPE_REASON_FIRST);
        Reason itemReason7 = new Reason(REASON_FIRST_OTHER_REASONS, context.getString(R.string.order_returns_otherreasons), TYPE_REASON_FIRST);
        items.add(itemReason1);
        items.add(itemReason2);
        items.add(itemReason3);
        items.add(itemReason4);
        items.add(itemReason5);
        items.add(itemReason6);
        items.add(itemReason7);
        return items;
    }

    /**
     * Three second-type reasons: wrong item first, then faulty, then incomplete.
     */
    public static List<Reason> getSecondReasonItems(){
        Context context = NorsaniaApplication.getContext();
        List<Reason> items = new ArrayList<>();
        Reason itemReason1 = new Reason(REASON_SECOND_WRONG, context.getString(R.string.order_returns_notwhatibought), TYPE_REASON_SECOND);
        Reason itemReason2 = new Reason(REASON_SECOND_FAULTY, context.getString(R.string.order_returns_defective), TYPE_REASON_SECOND);
        Reason itemReason3 = new Reason(REASON_SECOND_INCOMPLETE, context.getString(R.string.order_returns_incomplete), TYPE_REASON_SECOND);
        items.add(itemReason1);
        items.add(itemReason2);
        items.add(itemReason3);
        return items;
    }

    /**
     * Four third-type reasons: other size, other colour, other product, then the code "104"
     * labelled with the wrong-order string.
     */
    public static List<Reason> getThirdReasonItems(){
        Context context = NorsaniaApplication.getContext();
        List<Reason> items = new ArrayList<>();
        Reason itemReason1 = new Reason(REASON_THIRD_OTHER_SIZE, context.getString(R.string.order_returns_othersize), TYPE_REASON_THIRD);
        Reason itemReason2 = new Reason(REASON_THIRD_OTHER_COLOR, context.getString(R.string.order_returns_othercolor), TYPE_REASON_THIRD);
        Reason itemReason3 = new Reason(REASON_THIRD_OTHER_PRODUCT, context.getString(R.string.order_returns_otherproduct), TYPE_REASON_THIRD);
        Reason itemReason4 = new Reason(REASON_THIRD_OTHER_PERSON, context.getString(R.string.order_returns_wrongorder), TYPE_REASON_THIRD);
        items.add(itemReason1);
        items.add(itemReason2);
        items.add(itemReason3);
        items.add(itemReason4);
        return items;
    }

    /**
     * Source-retained and without members, so it adds no runtime check on which strings are
     * passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReturnReasonsCode {}

    /**
     * Like ReturnReasonsCode, kept in source only and enforcing nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReturnReasonType {}
}
