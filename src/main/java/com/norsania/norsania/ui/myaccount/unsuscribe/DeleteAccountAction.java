/*
 * Defines the delete-account screen's UI events; the only event shown, CloseApp, is a stateless
 * singleton reached through INSTANCE.
 */
package com.norsania.norsania.ui.myaccount.unsuscribe;

import events.UiEvent;

public interface DeleteAccountAction extends UiEvent {

    final class CloseApp implements DeleteAccountAction {

        public static final DeleteAccountAction.CloseApp INSTANCE = new DeleteAccountAction.CloseApp();

        private CloseApp() {
        }

        /**
         * Any two CloseApp objects compare equal because the class has no fields, and the fixed
         * hash code keeps hashCode consistent with that equality.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeleteAccountAction.CloseApp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1832184388;
        }

        @Override
        public String toString() {
            return "CloseApp";
        }
    }
}
