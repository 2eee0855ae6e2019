/*
 * Raw-typed getters and setters for a current and a saved list.
 */
package preferences;

import java.util.List;

public interface LocalListStore {
    List getItems();

    List getSavedItems();

    void setItems(List items);

    void setSavedItems(List items);
}
