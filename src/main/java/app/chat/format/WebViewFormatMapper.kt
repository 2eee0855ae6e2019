/*
 * Converts a web view message format to a stored WebViewEntity and back. On the way in, survey
 * parameters are flattened to a map from name to text value. On the way out, each pair is rebuilt
 * as a text-valued parameter, so only a parameter's text value survives the round trip.
 */
package app.chat.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameterValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.ValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import entity.WebViewEntity
import network.state.UriConverter

object WebViewFormatMapper {

    private fun toSurveyParameterMap(list: List<SurveyParameter>?): Map<String, String> {
        // A null list gives an empty map; when two parameters share a name, associate keeps the
        // later one.
        return list?.associate { param ->
            param.name to param.value.textValue
        } ?: emptyMap()
    }

    fun toWebViewContent(
        entryId: String,
        input: StaticContentFormat.WebViewFormat
    ): WebViewEntity {
        // The entry id fills both id and entryId, and the whitelist is always stored empty.
        return WebViewEntity(
            id = entryId,
            baseUrl = UriConverter.toUri(input.baseUrl),
            title = input.title.title,
            parameters = toSurveyParameterMap(input.parameters),
            whitelist = emptyMap(),
            entryId = entryId,
            formattedUri = input.templatedWebView.formattedUri
        )
    }

    private fun toSurveyParameters(map: Map<String, String>): List<SurveyParameter> {
        return map.map { (key, value) ->
            SurveyParameter(key, SurveyParameterValue(ValueType.TextValue, value))
        }
    }

    /**
     * The stored formatted URI is turned back into a string, and the plain title is wrapped in a
     * default title item.
     */
    fun toWebViewFormat(input: WebViewEntity): StaticContentFormat.WebViewFormat {
        return StaticContentFormat.WebViewFormat(
            input.formattedUri.toString(),
            TitleItem.DefaultTitleItem(input.title),
            toSurveyParameters(input.parameters),
            input.baseUrl
        )
    }
}
