/*
 * Subclass of HelpDetailData that adds no state or behaviour of its own. Its constructors only
 * forward to the parent's, so an instance differs from a plain node only by its runtime type.
 * HelpData uses one for its final top-level category.
 */
package com.norsania.norsania.model.myaccount.help;

import android.os.Parcel;

import java.util.List;

public class HelpDetailDataContact extends HelpDetailData {

    public HelpDetailDataContact(int title, int text) {
        super(title, text);
    }

    public HelpDetailDataContact(int title, int text, List<HelpDetailData> children) {
        super(title, text, children);
    }

    public HelpDetailDataContact(int title, List<HelpDetailData> children) {
        super(title, children);
    }


    /**
     * This is the form HelpData uses: a leaf with a title, text and icon.
     */
    public HelpDetailDataContact(int title, int text, int icon) {
        super(title, text, icon);
    }

    protected HelpDetailDataContact(Parcel in) {
        super(in);
    }
}
