/*
 * Gives Exception the second name CustomException, annotated with TypeAliasMarker.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import markers.TypeAliasMarker

@TypeAliasMarker
typealias CustomException = Exception
