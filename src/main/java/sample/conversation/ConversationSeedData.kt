/*
 * Builds fixed sample chat data for the messaging domain types: a participant roster, a
 * conversation, canned message entries (short text, long text, a form, a carousel, routing
 * results) and pre-chat fields that carry their own validation. createEntryWithPayload is the one
 * place that assembles a CoreConversationEntry, and createMessageEntry and createEntries both feed
 * through it. toFlow turns a list of entries into state objects and wraps the stream in EntryFlow,
 * whose collector sets a content-type-changed flag on each entry before passing the batch
 * downstream. Properties are initialized top to bottom, so any property built from another must be
 * declared after it.
 */
package sample.conversation

import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.Citation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationLink
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedInlineMetadata
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import dl0.E
import dl0.h_2
import dl0.i_2
import eh0.e
import eh0.n
import eh0.q
import k9.c
import k9.m0_2
import ui.globalstate.ConversationEntryState.ConversationEntryStateB
import sk0.Q
import xh0.d_2
import java.util.Date
import java.util.UUID

/**
 * As a Kotlin object, every property below is built once, on first access to the object, in the
 * order written, with the init block running at its place in that sequence.
 */
object ConversationSeedData {
    private val addressChange = AddressChange
    /**
     * Six participants share the subject "sub1" and the trailing 84; only the EndUser entry, John
     * Doe, has true in the second position, while the four Agents and the Chatbot have false.
     */
    private val participants = q(
        CoreParticipant(
            "sub1",
            false,
            null,
            ParticipantRoleType.Agent,
            null,
            "Bob One",
            null,
            84,
            null
        ),
        CoreParticipant(
            "sub1",
            false,
            null,
            ParticipantRoleType.Chatbot,
            null,
            "Chatbot Two",
            null,
            84,
            null
        ),
        CoreParticipant(
            "sub1",
            false,
            null,
            ParticipantRoleType.Agent,
            null,
            "Alice Three",
            null,
            84,
            null
        ),
        CoreParticipant(
            "sub1",
            false,
            null,
            ParticipantRoleType.Agent,
            null,
            "Jane Four",
            null,
            84,
            null
        ),
        CoreParticipant(
            "sub1",
            false,
            null,
            ParticipantRoleType.Agent,
            null,
            "Joe Five",
            null,
            84,
            null
        ),
        CoreParticipant(
            "sub1",
            true,
            null,
            ParticipantRoleType.EndUser,
            null,
            "John Doe",
            null,
            84,
            null
        )
    )

    /**
     * The conversation gets a fresh random UUID every time the process starts, so its id is not
     * stable across runs.
     */
    private val conversation = CoreConversation(
        UUID.randomUUID(),
        "devName",
        participants
    )

    /**
     * This must stay above entriesFlow, because a property still uninitialized at that point would
     * be read as null during object setup.
     */
    private val initialEntries: List<CoreConversationEntry> = createEntries()


    /**
     * Maps each index to a new entry whose timestamp is the current time plus the index; for count
     * = 3 that gives now+0, now+1 and now+2, so later entries stay ahead even within one
     * millisecond. A count of zero or below gives an empty range and an empty list. The sender
     * side of each entry comes from d_2.d.c(), passed as isMine.
     */
    fun createEntries(count: Int = 20): List<CoreConversationEntry> {
        return (0 until count).map { createMessageEntry(timestamp = Date().time + it, isMine = d_2.d.c()) }
    }

    /**
     * Relies on initialInitialization order: initialEntries is declared above, so it is already
     * built when toFlow runs here.
     */
    private val entriesFlow = toFlow(initialEntries)
    private val textEntryValue = createMessageEntry()
    /**
     * The getter hands back the single entry created once in textEntryValue, so every read returns
     * the same instance with the same ids and timestamp.
     */
    val textEntry: ConversationEntry
        get() = textEntryValue

    /**
     * The raw string spans many source lines; trimIndent removes the shared leading indentation
     * before the text is passed on with "\n" and " ".
     */
    val longText = """
        Research indicates that incorporating diverse perspectives into educational
        curricula can significantly enhance student learning outcomes.
        This is particularly true when students are given opportunities
        to engage with content that reflects their own cultural backgrounds
        and experiences. For instance, studies have shown that incorporating
        culturally relevant examples and activities into mathematics lessons
        can improve student engagement and understanding of complex concepts.
        Further, incorporating diverse voices and perspectives can promote
        critical thinking skills and prepare students to become informed and
        engaged citizens in a complex global society. The findings underscore
        the importance of intentionally designing curricula that promote
        inclusivity and equity. Additionally, research shows that when teachers
        create a learning environment that is inclusive and accepting of all students,
        it can lead to improved school climate and academic achievement for all students.
    """.trimIndent().Q("\n", " ")

    /**
     * Mixes two phone-number layouts, an email address and a URL in one message so that several
     * link kinds appear together.
     */
    private val linkText = """
        This is my phone number +1 (123) 456-7890 or +1 098-765-4321 and email someone@sample.example for autolink https://sample.example
        reference.
    """.trimIndent().Q("\n", " ")

    /**
     * These two have no initializer here; the init block below assigns both, and Kotlin requires
     * that before any later use.
     */
    private val formEntry: ConversationEntry
    private val carouselEntry: ConversationEntry
    /**
     * The email field limits input to 10 characters, and apply sets value to an empty string after
     * construction while still returning the input itself.
     */
    private val emailInput = Input.TextInput(
        id = "id1",
        title = TitleItem.DefaultTitleItem(
            label = "fake title",
        ),
        required = false,
        placeHolder = "fake placeholder",
        prefixText = "fake prefix",
        maxLength = 10,
        contentType = Input.TextInput.TextContentType.EmailAddress,
    ).apply { value = "" }

    /**
     * The choice field's validate fails only when the field is required and userInput is empty;
     * with the starting input "None" it returns None, so isValid is true.
     */
    private val choiceListField = object : ChoiceListField {
        override val choiceListId: String
            get() = "Example Choice ID"
        // choiceListId is a getter returning a constant, so reading it here is fine even though
        // the object is still being built. The three values get ids 0 to 2, names value1 to value3
        // and labels Choice 1 to Choice 3, and the fourth argument is true only for the first.
        override var choiceList = ChoiceList(
            choiceListId, (0..2).map {
                val num = it + 1
                ChoiceListValue(it, "value$num", "value$num", it == 0, "Choice $num")
            }
        )
        override val name: String
            get() = "Example Name"
        override val order: Int
            get() = 1
        override val labels: PreChatLabels = PreChatLabels("Example Label")
        override val type: PreChatFieldType
            get() = PreChatFieldType.ChoiceList
        override val required: Boolean
            get() = true
        override val maxLength: Int
            get() = 25
        override var isHidden: Boolean = false
        override var userInput: String = "None"
        // isValid calls validate on every read, whereas errorType is a separate stored field that
        // validate never writes, so the two can disagree until something sets errorType.
        override val isValid: Boolean
            get() = validate() == PreChatErrorType.None
        override var errorType: PreChatErrorType = PreChatErrorType.None
        override var isEditable: Boolean = true

        override fun validate(): PreChatErrorType {
            if (required && userInput.isEmpty()) {
                return PreChatErrorType.RequiredField
            }
            return PreChatErrorType.None
        }
    }

    /**
     * Same validation rule as the choice field, but the input starts empty: required is true and
     * userInput is "", so validate returns RequiredField and isValid stays false until userInput
     * is given text.
     */
    private val nameField = object : PreChatField {
        override val name: String
            get() = "Name"
        override val order: Int
            get() = 1
        override val labels: PreChatLabels = PreChatLabels("Display")
        override val type: PreChatFieldType
            get() = PreChatFieldType.Text
        override val required: Boolean
            get() = true
        override val maxLength: Int
            get() = 25
        override var isHidden: Boolean = false
        override var userInput: String = ""
        override val isValid: Boolean
            get() = validate() == PreChatErrorType.None
        override var errorType: PreChatErrorType = PreChatErrorType.None
        override var isEditable: Boolean = true

        override fun validate(): PreChatErrorType {
            if (required && userInput.isEmpty()) {
                return PreChatErrorType.RequiredField
            }
            return PreChatErrorType.None
        }
    }

    /**
     * Both flags are true and the markdown holds two inline links, so the terms carry two links
     * that all apply together.
     */
    private val termsAndConditions = TermsAndConditions(
        isAllRequired = true,
        isAllDisplayed = true,
        markdown = "You agree to the [Privacy Policy](https://www.sample.example) and [Terms of Use](https://www.google.com)"
    )

    /**
     * Five citations, each a link plus claim ranges. The ranges run 1–138, 140–478, 480–660,
     * 662–773 and 775–982, each starting two after the previous one ends. Every endIndex is one
     * less than its claim's end (138 gives 137), except the last citation, which repeats the claim
     * 775–982 with two endIndex values, 889 and 981.
     */
    private val citationContent = CitationContent(
        q(
            Citation(
                CitedReference.LinkCitedReference(CitationLink("https://www.apa.org/news/apa/2024/diversity-learning")),
                CitedDetails.InlineMetadataCitedDetails(
                    e(CitedInlineMetadata(CitationClaim(1, 138), 137))
                )
            ),
            Citation(
                CitedReference.LinkCitedReference(CitationLink("https://www.example.com/math_diversity")),
                CitedDetails.InlineMetadataCitedDetails(
                    e(CitedInlineMetadata(CitationClaim(140, 478), 477))
                )
            ),
            Citation(
                CitedReference.LinkCitedReference(CitationLink("https://www.example.org/global_citizenship")),
                CitedDetails.InlineMetadataCitedDetails(
                    e(CitedInlineMetadata(CitationClaim(480, 660), 659))
                )
            ),
            Citation(
                CitedReference.LinkCitedReference(CitationLink("https://www.example.edu/equity_curriculum")),
                CitedDetails.InlineMetadataCitedDetails(
                    e(CitedInlineMetadata(CitationClaim(662, 773), 772))
                )
            ),
            Citation(
                CitedReference.LinkCitedReference(CitationLink("https://www.example.com/inclusive_teaching")),
                CitedDetails.InlineMetadataCitedDetails(
                    q(
                        CitedInlineMetadata(CitationClaim(775, 982), endIndex = 889),
                        CitedInlineMetadata(CitationClaim(775, 982), endIndex = 981)
                    )
                )
            )
        )
    )

    /**
     * Builds the form and carousel entries. Because this block sits between property declarations,
     * properties declared below it, such as the routing entries, are not yet initialized while it
     * runs.
     */
    init {
        // Three multiline text inputs with ids "0", "1" and "2", all sharing the title "title".
        val sectionTitlesMultiple = (0..2).map {
            InputSection.SingleInputSection(
                input = Input.TextInput(
                    id = it.toString(),
                    title = TitleItem.DefaultTitleItem("title"),
                    type = Input.TextInput.TextInputType.Multiline
                )
            )
        }

        val inputMessage = Message.FormMessage(
            UUID.randomUUID().toString(),
            format = FormFormat.InputsFormat(
                title = TitleItem.DefaultTitleItem("Test Title"),
                message = TitleItem.DefaultTitleItem("Test Message"),
                inputSections = sectionTitlesMultiple
            )
        )

        // Only abstractMessage is passed, so the default text parameter is never used for this
        // entry.
        formEntry = createMessageEntry(abstractMessage = inputMessage)

        // Each of the three cards reuses the same long title, subtitle and third text, which lets
        // wrapping be checked on every card.
        val carouselItems = (0..2).map {
            TitleItem.TitleItemWithInteractions(
                TitleItem.TitleImageItem("test this long title to see how it fits", "Test this long line to see if the layout wraps correctly or is out of bounds", "Test this long long long long long long long longline to see if the layout wraps correctly or is out of bounds"),
                (0..2).map {
                    // This inner it shadows the outer card index, so every card carries the same
                    // option ids, optionId0 to optionId2, and ids are not unique across cards.
                    OptionItem.TypedOptionItem.TitleOptionItem("optionId$it", null, TitleItem.DefaultTitleItem("Test this long selection option to test how it fits"))
                }
            )
        }
        val actionList = n()
        carouselEntry = createMessageEntry(abstractMessage = Message.ChoicesMessage(
            UUID.randomUUID().toString(),
            format = ChoicesFormat.CarouselFormat(carouselItems, actionList)
        ))
    }
    /**
     * The two routing entries differ only in conversationRoutingType, Initial versus Transfer;
     * both report an available estimate of 999 seconds and an empty routerOwner.
     */
    private val initialRoutingEntry = createEntryWithPayload(payload = EntryPayload.RoutingResultPayload(
        requestId = "id",
        routingResultRecordId = "recordId",
        routingFailureType = RoutingFailureType.None,
        conversationRoutingType = RoutingType.Initial,
        routerOwner = "",
        estimatedWaitTime = EstimatedWaitTime(isEstimationAvailable = true, waitDurationInSeconds = 999)
    ))

    private val transferRoutingEntry = createEntryWithPayload(payload = EntryPayload.RoutingResultPayload(
        requestId = "id",
        routingResultRecordId = "recordId",
        routingFailureType = RoutingFailureType.None,
        conversationRoutingType = RoutingType.Transfer,
        routerOwner = "",
        estimatedWaitTime = EstimatedWaitTime(isEstimationAvailable = true, waitDurationInSeconds = 999)
    ))

    /**
     * The default abstractMessage is built from text, because a Kotlin default may use earlier
     * parameters. Passing only text therefore changes the message body, while passing
     * abstractMessage makes text irrelevant. Each call creates fresh UUIDs for the message id and
     * the payload id.
     */
    fun createMessageEntry(
        text: String = "Hello world! Hello New Line!",
        timestamp: Long = Date().time,
        isMine: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        abstractMessage: Message = Message.StaticContentMessage(
            messageId = UUID.randomUUID().toString(),
            format = StaticContentFormat.TextFormat(
                text = text
            )
        )
    ): CoreConversationEntry {
        // Wraps the message in a MessagePayload and hands timestamp, isMine and status through
        // unchanged, so the default sender is used.
        return createEntryWithPayload(
            timestamp, isMine, status, EntryPayload.MessagePayload(
                UUID.randomUUID().toString(),
                abstractMessage
            )
        )
    }

    /**
     * Unless a sender is given, a new participant is built for each call, with isMine in the same
     * position where the roster's end user has true, so isMine decides which side of the chat the
     * entry shows on.
     */
    fun createEntryWithPayload(
        timestamp: Long = Date().time,
        isMine: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        payload: EntryPayload,
        sender: Participant = CoreParticipant("sub", isMine, null, ParticipantRoleType.Agent, null, "John Doe", null, 84, null)
    ): CoreConversationEntry {
        // The type is always Message, whatever payload is passed, and conversationId is a new
        // random UUID per entry, so entries do not share the id of the conversation property.
        return CoreConversationEntry(
            conversationIdentifier = "John Doe",
            conversationId = UUID.randomUUID(),
            sender = sender,
            entryPayload = payload,
            type = ConversationEntryType.Message,
            entryId = UUID.randomUUID().toString(),
            timestamp = timestamp,
            status = status
        )
    }


    // Convert list to a Flow
    fun toFlow(entries: List<CoreConversationEntry>): h_2<m0_2<ConversationEntryStateB>> {
        // Each entry is wrapped in a new ConversationEntryStateB before the list is passed to
        // m0_2.e.a.
        val list = m0_2.e.a(entries.map { ConversationEntryStateB(it) })
        val flow = E(list)
        // Wrapping in EntryFlow means whoever collects the result receives batches that have
        // already passed through EntryFlowCollector.
        return EntryFlow(flow)
    }

    /**
     * Decorates an upstream stream: it stores upstream and does no work until b is called.
     */
    class EntryFlow(private val upstream: h_2<m0_2<ConversationEntryStateB>>) : h_2<m0_2<ConversationEntryStateB>> {
        /**
         * Sits between the upstream source and the real collector, changing each emitted batch
         * before forwarding it.
         */
        class EntryFlowCollector(private val downstream: i_2<m0_2<ConversationEntryStateB>>) : i_2<m0_2<ConversationEntryStateB>> {

            /**
             * When before is null, before?.contentType is null, so the flag becomes true whenever
             * after has a non-null content type; when after is null, the safe call skips
             * setContentTypeChanged entirely.
             */
            override suspend fun a(value: m0_2<ConversationEntryStateB>) {
                // Flags every entry whose content type differs from the entry before it; nothing is inserted between them
                val result = value.c { before: ConversationEntryStateB?, after: ConversationEntryStateB? ->
                    after?.setContentTypeChanged(after.contentType != before?.contentType)
                    null
                }

                // Forwards the result of c, not the original value, so downstream only ever
                // receives the flagged batch.
                downstream.a(result)
            }
        }

        /**
         * Each collection wraps the incoming collector in a new EntryFlowCollector and subscribes
         * it upstream, so the flags are recomputed on every collection.
         */
        override suspend fun b(collector: i_2<m0_2<ConversationEntryStateB>>) {
            upstream.b(EntryFlowCollector(collector))
        }
    }
}
