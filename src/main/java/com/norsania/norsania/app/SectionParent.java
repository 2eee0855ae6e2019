/*
 * Names three app sections, kept intact by the Keep annotation.
 */
package com.norsania.norsania.app;

import androidx.annotation.Keep;

@Keep
public enum SectionParent {
    Escaparate,
    Productos,
    Cesta,
}
