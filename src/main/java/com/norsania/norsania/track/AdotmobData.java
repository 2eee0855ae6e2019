/*
 * Collects an advertising ID, a member key and an environment label through a builder and exposes
 * them as a flat string map for a tracking payload. The builder holds the values until build
 * copies them into the data object, and getFields then adds a fixed platform type.
 */
package com.norsania.norsania.track;

import com.norsania.data.Environment;

import java.util.HashMap;
import java.util.Map;

public class AdotmobData {

    public static final String NO_DEVICE_ID = "00000000-0000-0000-0000-000000000000";

    public static final String ENV_PRE = "preprod";
    public static final String ENV_PROD = "production";

    public static final String TYPE = "type";
    private static final String TYPE_ANDROID = "android";

    private static final String DEVICE_ID = "device_id";
    private static final String MEMBER_ID = "member_id";
    private static final String ENV = "env";

    private String advertisingId;
    private String memberPk;
    private String environment;

    /**
     * Copies the builder's current values, so builder changes made after build do not reach an
     * instance that is already built.
     */
    private AdotmobData(Builder builder) {
        this.advertisingId = builder.advertisingId;
        this.memberPk = builder.memberPk;
        this.environment = builder.environment;
    }

    /**
     * Builds a new HashMap on each call with exactly four keys; any field never set on the builder
     * is stored as a null value, which HashMap accepts.
     */
    public Map<String, String> getFields() {

        Map<String, String> map = new HashMap<>();
        map.put(DEVICE_ID, advertisingId);
        map.put(MEMBER_ID, memberPk);
        map.put(ENV, environment);
        map.put(TYPE, TYPE_ANDROID);
        return map;
    }

    public static final class Builder {
        private String advertisingId;
        private String memberPk;
        private String environment;

        public Builder advertisingId(String val) {
            advertisingId = val;
            return this;
        }

        public Builder memberPk(String val) {
            memberPk = val;
            return this;
        }

        public Builder environtment(Environment env) {
            environment = getEnv(env);
            return this;
        }

        /**
         * Only Environment.PRO maps to "production"; every other value, null included, maps to
         * "preprod".
         */
        private String getEnv(Environment env) {
            return env == Environment.PRO ? ENV_PROD : ENV_PRE;
        }

        public AdotmobData build() {
            return new AdotmobData(this);
        }
    }
}
