package com.norsania.norsania.ws.retrofit.model

import com.norsania.norsania.model.myaccount.notifications.ConsentType

/**
 * Clase mapeada para manejar consents y messageType.
 * @param consents Mapa de ConsentTypes con sus respectivos valores
 * necesarios para ver cuales estan activados y cuales no.
 * @param messageType Estado de visibilidad del ConsentDialog.
 */
class ConsentResponseVM(
    val consents: MutableMap<ConsentType, Boolean>,
    val messageType: String?
)
