package cep.search

/**
 * Maps the CEP search form for SeldeZaViewModel; the component builds it with no arguments.
 */
class CepSearchRequestMapper
