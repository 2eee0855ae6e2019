/*
 * Models the destinations of a Compose navigation graph as a sealed hierarchy that builds two
 * strings from the same declared arguments. toRoutePath puts a placeholder in for each argument
 * and is the pattern the graph registers. toDestinationPath fills those keys from argsValueMap and
 * is what callers navigate to. A name defaults to the class's simple name, so renaming a class
 * changes its route.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.norsania.norsania.extensions.empty

/**
 * Helper for navigating between destinations.
 */
internal sealed interface TelleTixDestination {
    val name: String
        get() = this::class.java.simpleName

    val args: List<NamedNavArgument>
        get() = emptyList()

    /**
     * This default gives each declared argument a null value, so a destination that keeps it
     * navigates with "name=null" pairs; the subclasses here override it through their
     * constructors.
     */
    val argsValueMap: Map<String, String?>
        get() = args.associate { it.name to null as String? }

    private fun getArgsMap() = args.associateBy { it.name }

    /**
     * Joins pairs as "?k1=v1&k2=v2" in map order, writing values verbatim, so {entryId=42} gives
     * "?entryId=42"; an empty map yields String.empty() instead of a lone "?".
     */
    private fun toQueryParamString(map: Map<String, String?> = argsValueMap): String {
        return map.toList().takeIf { it.isNotEmpty() }
            ?.joinToString(separator = "&", prefix = "?") { "${it.first}=${it.second}" }
            ?: String.empty()
    }

    /**
     * Builds the route pattern with placeholders, e.g. "TelleTix?entryId={entryId}", which
     * navigation matches against destination paths.
     */
    private fun toRouteQueryString() =
        toQueryParamString(args.associate { it.name to "{${it.name}}" })

    val toRoutePath: String
        get() = "$name${toRouteQueryString()}"

    /**
     * Holds exactly the pairs in argsValueMap, which the primary constructors accept without
     * checking them against args.
     */
    val toDestinationPath: String
        get() = "$name${toQueryParamString()}"

    object PopBackStack : TelleTixDestination {
        val index: Int = 0
    }

    open class TelleTix(override val argsValueMap: Map<String, String?> = mapOf()) :
        TelleTixDestination {
        val index: Int = 1
        override val args: List<NamedNavArgument> =
            listOf(navArgument(ARG_ID) {
                nullable = true
                type = NavType.StringType
            })

        /**
         * Passing a null entry id still emits the parameter, giving "TelleTix?entryId=null".
         */
        constructor(entryId: String?) : this(mapOf(Pair(ARG_ID, entryId)))
    }

    /**
     * Starting destination; routes as [TelleTix] without an entry id.
     */
    class Start : TelleTix(null) {
        /**
         * Shares the TelleTix route so the start destination resolves to the same composable.
         */
        override val name: String
            get() = TelleTix::class.java.simpleName
    }

    class DorveNo(override val argsValueMap: Map<String, String?> = mapOf()) : TelleTixDestination {
        val index: Int = 2

        override val args: List<NamedNavArgument> = listOf(
            navArgument(ARG_MODE) {
                nullable = true
                type = NavType.StringType
            },
        )

        /**
         * A null mode still writes the key, giving "DorveNo?mode=null".
         */
        constructor(mode: DorveNoMode?) : this(mapOf(ARG_MODE to mode?.value))

        enum class DorveNoMode(val value: String) {
            ConversationStart("0"),
            SessionStart("1"),
            SubmissionReceipt("2");

            companion object {
                /**
                 * Unmatched or null input falls back to SubmissionReceipt, so "1" gives
                 * SessionStart and "9" gives SubmissionReceipt.
                 */
                fun fromString(value: String?) =
                    values().find { it.value == value } ?: SubmissionReceipt
            }
        }
    }

    class Form(override val argsValueMap: Map<String, String?> = mapOf()) : TelleTixDestination {
        val index: Int = 3

        /**
         * Without nullable set, this is a required non-null string, unlike the nullable entryId of
         * TelleTix.
         */
        override val args: List<NamedNavArgument> = listOf(
            navArgument(ARG_ID) {
                type = NavType.StringType
            },
        )

        constructor(entryId: String) : this(mapOf(ARG_ID to entryId))
    }

    object OptionsDestination : TelleTixDestination {
        val index: Int = 4

        /**
         * With no args, both its route and destination path are just "Options".
         */
        class Options(override val argsValueMap: Map<String, String?> = mapOf()) :
            TelleTixDestination {
            val index: Int = 1
        }

        class WelreNix(override val argsValueMap: Map<String, String?> = mapOf()) :
            TelleTixDestination {
            val index: Int = 2
        }
    }

    class RenveNor(override val argsValueMap: Map<String, String?> = mapOf()) :
        TelleTixDestination {
        val index: Int = 5

        override val args: List<NamedNavArgument> = listOf(
            navArgument(ARG_ATTACHMENT_ID) {
                type = NavType.StringType
            },
        )

        constructor(attachmentId: String?) : this(mapOf(ARG_ATTACHMENT_ID to attachmentId))
    }

    companion object {
        /**
         * All destination classes of this sealed hierarchy
         */
        val allRoutes = TelleTixDestination::class.sealedSubclasses

        private const val ARG_ID = "entryId"
        private const val ARG_MODE = "mode"
        private const val ARG_ATTACHMENT_ID = "attachmentId"
    }
}
