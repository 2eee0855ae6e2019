/*
 * Navigation contract for opening a chat by id or opening options for a session event type. The
 * nested helper forwards to the id-based method and lets a caller leave the id out by setting a
 * bit in a mask.
 */
package destination;

public interface ChatNavigator {
    void navigateToTelleTix(String chatId);

    void navigateToTelleTixOptions(SessionEventType eventType);

    public abstract class TelleTixNavigationDefaults {
        /**
         * Bit 0 of m marks chatId as left out, so m=1 passes null and m=0 passes chatId unchanged;
         * any non-null dc makes the call fail with UnsupportedOperationException.
         */
        public static void navigateToTelleTix(ChatNavigator $fun,
                                              String chatId,
                                              int m,
                                              Object dc) {
            if (dc != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: " +
                                "navigateToTelleTix");
            }
            $fun.navigateToTelleTix(
                    (m & 1) != 0 ? null : chatId);
        }
    }
}
