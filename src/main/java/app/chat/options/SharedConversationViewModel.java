package app.chat.options;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;

import dl0.q0_2;

import ih0.f_2;

/**
 * Gives the caller option and entry data for a conversation, plus refresh and option selection.
 */
public interface SharedConversationViewModel {

    public q0_2 getOptionsFlow();

    public q0_2 getEntryFlow();

    public Object refresh(f_2 continuation);

    public void selectOption(OptionItem option);
}
