/*
 * Dagger factory for MemberDataAddressBuilder: a single shared factory object, obtained through
 * create, hands out a new builder on each get.
 */
package com.norsania.norsania.model.myaccount;

import dagger.internal.Factory;

public final class MemberDataAddressBuilder_Factory implements Factory<MemberDataAddressBuilder> {

    @Override
    public MemberDataAddressBuilder get() {
        return newInstance();
    }

    public static MemberDataAddressBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MemberDataAddressBuilder newInstance() {
        return new MemberDataAddressBuilder();
    }

    /**
     * Holder idiom: INSTANCE is built the first time create touches this class, once per class
     * loader.
     */
    private static final class InstanceHolder {
        private static final MemberDataAddressBuilder_Factory INSTANCE =
                new MemberDataAddressBuilder_Factory();
    }
}
