/*
 * UI event type for basket actions. GoToBasket is a singleton: equals accepts any GoToBasket, and
 * hashCode and toString return fixed values, so instances compare and print alike.
 */
package ui.basket;

import events.UiEvent;

public interface BasketAction extends UiEvent {
    final class GoToBasket implements BasketAction {
        public static final GoToBasket INSTANCE = new GoToBasket();

        private GoToBasket() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoToBasket)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1002247500;
        }

        public String toString() {
            return "GoToBasket";
        }
    }
}
