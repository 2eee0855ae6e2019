/*
 * Lets form cells switch between an error appearance and their normal one.
 */
package com.norsania.norsania.ui.widget.cell;

public interface InputValidatable {
    void setError();
    void restore();
}
