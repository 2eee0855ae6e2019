package com.norsania.norsania.domain.repository

/**
 * Signals a cache miss that triggers the network fallback in SeltaRiaSuggestionsRepository.
 */
class SuggestionsDataException : Exception()
