/*
 * One node of the help tree, either a leaf with title and text resource ids or a branch with a
 * list of child nodes, plus an optional icon and introduction. The optional ids use -1 to mean
 * "absent". The node is Parcelable, so a whole subtree can be passed in a Bundle, with children
 * written recursively through the same CREATOR.
 */
package com.norsania.norsania.model.myaccount.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsania.norsania.utils.Utils;

import java.util.List;

public class HelpDetailData implements Parcelable {

    /**
     * Sentinel meaning "not set" for icon and introduction, tested by hasIcon and hasIntroduction.
     */
    private static final int EMPTY_ID = -1;

    private int icon = EMPTY_ID;
    private int title;
    private int introduction = EMPTY_ID;
    /**
     * Branch constructors never set the text, so it stays 0 on those nodes.
     */
    private int text;
    private List<HelpDetailData> children;

    /**
     * Leaves built here have no icon, no introduction and null children.
     */
    public HelpDetailData(int title, int text) {
        this.title = title;
        this.text = text;
    }

    public HelpDetailData(int title, int text, int icon) {
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    public HelpDetailData(int title, int icon, List<HelpDetailData> children) {
        this.title = title;
        this.icon = icon;
        this.children = children;
    }

    public HelpDetailData(int title, List<HelpDetailData> children) {
        this.title = title;
        this.children = children;
    }

    /**
     * True only when there is at least one child; both null and empty lists count as having none.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public boolean hasIcon() {
        return icon != EMPTY_ID;
    }

    public boolean hasIntroduction() {
        return introduction != EMPTY_ID;
    }

    public int getIntroduction() {
        return introduction;
    }

    public void setIntroduction(int introduction) {
        this.introduction = introduction;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public int getText() {
        return text;
    }

    /**
     * Uses Utils.emptyIfNull, while hasChildren checks the raw field directly.
     */
    public List<HelpDetailData> getChildren() {
        return Utils.emptyIfNull(children);
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: icon, title, introduction,
     * text, children. Any change to one side must be matched on the other.
     */
    protected HelpDetailData(Parcel in) {
        icon = in.readInt();
        title = in.readInt();
        introduction = in.readInt();
        text = in.readInt();
        // Rebuilds the child nodes recursively through the same CREATOR.
        children = in.createTypedArrayList(HelpDetailData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
        dest.writeInt(title);
        dest.writeInt(introduction);
        dest.writeInt(text);
        // Writes each child through its own writeToParcel, so the whole subtree below this node is
        // serialized.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HelpDetailData> CREATOR = new Creator<HelpDetailData>() {
        @Override
        public HelpDetailData createFromParcel(Parcel in) {
            return new HelpDetailData(in);
        }

        @Override
        public HelpDetailData[] newArray(int size) {
            return new HelpDetailData[size];
        }
    };
}
