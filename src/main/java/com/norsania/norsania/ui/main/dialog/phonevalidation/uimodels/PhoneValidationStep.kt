package com.norsania.norsania.ui.main.dialog.phonevalidation.uimodels

/** The three steps of the phone validation popup, in the order they are shown. */
enum class PhoneValidationStep { PHONE, SMS, SUCCESS }
