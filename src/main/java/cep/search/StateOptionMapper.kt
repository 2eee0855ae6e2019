package cep.search

/**
 * Maps the states of the CEP search for SeldeZaViewModel; the component builds it with no arguments.
 */
class StateOptionMapper
