/*
 * Assigns the given ChatBotDelegate to the fragment's chatBotDelegateContract field and does
 * nothing else.
 */
package app.sac.help;

import com.norsania.norsania.ui.sac.detail.HelpDetailFragment;

import chat.session.ChatBotDelegate;

public abstract class HelpDetailFragmentInjections {
    public static void injectFragmentField(HelpDetailFragment fragment, ChatBotDelegate chatBotDelegate) {
        fragment.chatBotDelegateContract = chatBotDelegate;
    }
}
