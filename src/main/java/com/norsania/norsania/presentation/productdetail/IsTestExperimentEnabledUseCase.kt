/*
 * Injectable holder of a Firebase repository contract, declared without any members of its own.
 */
package com.norsania.norsania.presentation.productdetail

import com.norsania.domain.repositories.FirebaseRepositoryContract

import javax.inject.Inject

class IsTestExperimentEnabledUseCase @Inject constructor(private val repository: FirebaseRepositoryContract)
