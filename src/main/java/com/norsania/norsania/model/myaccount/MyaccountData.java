/*
 * Process-wide singleton holding the signed-in member's account state: profile data, option lists
 * for street, number and address types, channel memberships and several feature flags. Other
 * classes reach it through sharedInstance, and MemberAddress reads its address types from here.
 * The option lists are final ArrayLists that setters clear and refill, while scalar fields are
 * replaced outright. Channel checks parse the comma-separated memberChannels string on every call,
 * so they reflect the latest setMemberChannels. resetManager drops the instance so that the next
 * sharedInstance starts from defaults.
 */
package com.norsania.norsania.model.myaccount;

import android.text.TextUtils;

import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress;
import com.norsania.norsania.model.domain.PersonalDataOption;

import java.util.ArrayList;
import java.util.List;

public class MyaccountData {

    /**
     * Created lazily in sharedInstance, and null again after resetManager.
     */
    private static MyaccountData manager;

    /**
     * The getters return these lists directly, so callers see, and can change, the same lists that
     * the setters clear and refill.
     */
    private final List<PersonalDataOption> streetTypes = new ArrayList<>();

    private final List<PersonalDataOption> numberTypes = new ArrayList<>();

    private final List<PersonalDataOption> addressTypes = new ArrayList<>();

    private MemberData memberData;

    /**
     * memberPK, memberChannels and memberActivatedData start as empty strings from init; the other
     * references start null and the flags false.
     */
    private String memberPK;

    private MemberAppadrineData memberAppadrineData;

    private boolean isTestABImages;

    private String memberChannels;

    private String memberActivatedData;

    private boolean showPromotionalCodes;

    private boolean showAddressRecommender;

    private int numOrderItems;

    private List<UserAddress> userAddresses;

    private static final String CHANNEL_PREMIUM = "50";

    private static final String CHANNEL_FAN_SHOP = "2";

    private static final String CHANNEL_RELEVANCE = "64";

    private static final String CHANNEL_TOP_BRANDS = "401";

    private static final String CHANNEL_NOT_FIT_ANALYTICS = "71";

    private MyaccountData() {
        init();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized MyaccountData sharedInstance() {
        if (manager == null) {
            manager = new MyaccountData();
        }
        return manager;
    }

    private void init() {
        this.memberPK = "";
        this.memberChannels = "";
        this.memberActivatedData = "";
    }

    /**
     * Clears only the static reference. The object it is called on, and any reference still held
     * elsewhere, keep their old data, while the next sharedInstance builds a fresh object.
     */
    public void resetManager() {
        manager = null;
    }

    public MemberData getMemberData() {
        return memberData;
    }

    public void setMemberData(final MemberData memberData) {
        this.memberData = memberData;
    }

    public List<PersonalDataOption> getStreetTypes() {
        return streetTypes;
    }

    /**
     * Returns the value of the first street type whose id matches, or an empty string when none
     * does; contentEquals needs id to be non-null.
     */
    public String getStreetTypeFromId(final String id) {
        for (final PersonalDataOption streetType : streetTypes) {
            if (streetType.getId().contentEquals(id)) {
                return streetType.getValue();
            }
        }

        return "";
    }

    /**
     * Like street types, number types drop entries with null ids or values when they are set.
     */
    public String getNumberTypeFromId(final String id) {
        for (final PersonalDataOption numberType : numberTypes) {
            if (numberType.getId().contentEquals(id)) {
                return numberType.getValue();
            }
        }

        return "";
    }

    /**
     * Filters the caller's own list in place before copying, so the list passed in also loses its
     * entries with a null id or null value.
     */
    public void setStreetTypes(final List<PersonalDataOption> streetTypes) {
        removeNullsValuesFromPersonalDataOptionList(streetTypes);
        this.streetTypes.clear();
        this.streetTypes.addAll(streetTypes);
    }

    public List<PersonalDataOption> getNumberTypes() {
        return numberTypes;
    }

    /**
     * Copies first and then filters the internal copy, leaving the caller's list as it was passed.
     */
    public void setNumberTypes(final List<PersonalDataOption> numberTypes) {
        this.numberTypes.clear();
        this.numberTypes.addAll(numberTypes);
        removeNullsValuesFromPersonalDataOptionList(this.numberTypes);
    }

    public List<PersonalDataOption> getAddressTypes() {
        return addressTypes;
    }

    /**
     * Takes the id of the second address type by position, so at least two address types must be
     * loaded or get(1) throws IndexOutOfBoundsException.
     */
    public String getPersonalAddressTypeId() {
        return getAddressTypes().get(1).getId();
    }

    public void setAddressTypes(final List<PersonalDataOption> addressTypes) {
        this.addressTypes.clear();
        this.addressTypes.addAll(addressTypes);
    }

    public String getMemberPK() {
        return memberPK;
    }

    public void setMemberPK(final String memberPK) {
        this.memberPK = memberPK;
    }

    public String getMemberChannels() {
        return memberChannels;
    }

    public void setMemberChannels(final String memberChannels) {
        this.memberChannels = memberChannels;
    }

    public String getMemberActivatedData() {
        return memberActivatedData;
    }

    public void setMemberActivatedData(final String memberActivatedData) {
        this.memberActivatedData = memberActivatedData;
    }

    public MemberAppadrineData getMemberAppadrineData() {
        return memberAppadrineData;
    }

    public void setMemberAppadrineData(final MemberAppadrineData memberAppadrineData) {
        this.memberAppadrineData = memberAppadrineData;
    }

    public boolean isPremium() {
        return hasChannel(CHANNEL_PREMIUM);
    }

    public boolean isFanShop() {
        return hasChannel(CHANNEL_FAN_SHOP);
    }

    public boolean isRelevance() {
        return hasChannel(CHANNEL_RELEVANCE);
    }

    public boolean isTopBrands() {
        return hasChannel(CHANNEL_TOP_BRANDS);
    }

    /**
     * Inverted check: true unless channel 71 is present, so an empty channel string also gives
     * true.
     */
    public boolean isFitAnalytics() {
        return !hasChannel(CHANNEL_NOT_FIT_ANALYTICS);
    }

    public boolean isShowPromotionalCodes() {
        return showPromotionalCodes;
    }

    public void setShowPromotionalCodes(final boolean showPromotionalCodes) {
        this.showPromotionalCodes = showPromotionalCodes;
    }

    public int getNumOrderItems() {
        return numOrderItems;
    }

    public void setNumOrderItems(final int numOrderItems) {
        this.numOrderItems = numOrderItems;
    }

    /**
     * Removes spaces, splits on commas and looks for an exact token. Example: a memberChannels
     * value of 2, 50 becomes 2,50, so isFanShop and isPremium are true, while 401 would not match
     * a token of 4010. An empty string returns false without splitting.
     */
    private boolean hasChannel(final String channel) {
        final String memberChannels = getMemberChannels();

        if (!TextUtils.isEmpty(memberChannels)) {
            final String[] blueRoses = TextUtils.split(memberChannels.replace(" ", ""), ",");
            for (final String blueRose : blueRoses) {
                if (channel.equals(blueRose)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isTestABImages() {
        return isTestABImages;
    }

    public void setTestABImages(final boolean isTestABImages) {
        this.isTestABImages = isTestABImages;
    }

    /**
     * Walks the list by index and steps i back after each removal, so the element that shifts into
     * slot i is checked too: for [A, B, C] where A and B have a null id, A and B are removed and C
     * stays.
     */
    private static void removeNullsValuesFromPersonalDataOptionList(final List<PersonalDataOption> list) {
        PersonalDataOption option;
        for (int i = 0; i < list.size(); i++) {
            option = list.get(i);
            if (option.getId() == null || option.getValue() == null) {
                list.remove(i);
                i--;
            }
        }
    }

    public void setShowAddressRecommender(final boolean showAddressRecommender) {
        this.showAddressRecommender = showAddressRecommender;
    }

    public boolean isShowAddressRecommender() {
        return showAddressRecommender;
    }

    public List<UserAddress> getUserAddresses() {
        return userAddresses;
    }

    public void setUserAddresses(final List<UserAddress> userAddresses) {
        this.userAddresses = userAddresses;
    }
}
