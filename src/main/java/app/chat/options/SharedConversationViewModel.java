package app.chat.options;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Gives the caller option and entry data for a conversation, plus refresh and option selection.
 */
public interface SharedConversationViewModel {

    public StateFlow<?> getOptionsFlow();

    public StateFlow<?> getEntryFlow();

    public Object refresh(Continuation<?> continuation);

    public void selectOption(OptionItem option);
}
