/*
 * Maps brand links to one of four classification screens. check reads the third entry of paths,
 * lowercases it and matches it against the slug constants, where two or three alternate slugs lead
 * to the same classification pk. An unmatched or missing segment yields the BaseMapper default
 * intent.
 */
package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;

import com.norsania.norsania.ui.main.MainActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class MarcasMapper extends BaseMapper {

    private static final int MARCAS_PATH_POSITION = 2;

    /**
     * Slugs must stay lowercase because the segment is lowercased before the switch; "Moda_Hombre"
     * becomes "moda_hombre" and opens pk 30.
     */
    private static final String MARCAS_MODAMUJER_IT = "fashion_donna";
    private static final String MARCAS_MODAMUJER_ES = "moda_mujer";
    private static final String MARCAS_MODAMUJER_BR = "moda_feminino";
    private static final String MARCAS_MODAHOMBRE_IT = "fashion_uomo";
    private static final String MARCAS_MODAHOMBRE_ES = "moda_hombre";
    private static final String MARCAS_MODAHOMBRE_BR = "moda_masculino";
    private static final String MARCAS_MODAINFANTIL_BR_IT = "fashion_bambino";
    private static final String MARCAS_MODAINFANTIL_ES = "moda_infantil";
    private static final String MARCAS_HOGAR_BR_IT = "casa";
    private static final String MARCAS_HOGAR_ES = "hogar";
    private static final String MARCAS_DEFAULT = "";

    @Retention(RetentionPolicy.SOURCE)
    private @interface MarcasPaths {}

    /**
     * Package-visible so that ExternalRequestMapper.checkViewClassification accepts only these
     * four pks; that check compares against each constant by name, so a new classification here
     * must be added there as well.
     */
    static final int MARCAS_MODAMUJER_PK = 10;
    static final int MARCAS_MODAHOMBRE_PK = 30;
    static final int MARCAS_MODAINFANTIL_PK = 40;
    static final int MARCAS_HOGAR_PK = 50;


    public static Intent check(String[] paths, Context context) {
        String action = "";

        // Arrays of length 2 or less leave the action empty; no case label is empty, so the
        // default intent is returned.
        if (paths.length > MARCAS_PATH_POSITION) {
            action = paths[MARCAS_PATH_POSITION];
        }

        @MarcasPaths
        String actionNormalized = action.toLowerCase();
        Intent intent;

        // Several spellings share one case group, so each group maps its slugs to a single pk
        // passed to MainActivity.FACTORY.createClassificationIntent.
        switch (actionNormalized){
            case MARCAS_HOGAR_BR_IT:
            case MARCAS_HOGAR_ES:
                intent = MainActivity.FACTORY.createClassificationIntent(context, MARCAS_HOGAR_PK);
                break;

            case MARCAS_MODAINFANTIL_BR_IT:
            case MARCAS_MODAINFANTIL_ES:
                intent = MainActivity.FACTORY.createClassificationIntent(context, MARCAS_MODAINFANTIL_PK);
                break;

            case MARCAS_MODAHOMBRE_IT:
            case MARCAS_MODAHOMBRE_BR:
            case MARCAS_MODAHOMBRE_ES:
                intent = MainActivity.FACTORY.createClassificationIntent(context, MARCAS_MODAHOMBRE_PK);
                break;

            case MARCAS_MODAMUJER_IT:
            case MARCAS_MODAMUJER_ES:
            case MARCAS_MODAMUJER_BR:
                intent = MainActivity.FACTORY.createClassificationIntent(context, MARCAS_MODAMUJER_PK);
                break;

            default:
                intent = getDefaultIntent(context);
                break;
        }

        return intent;
    }
}
