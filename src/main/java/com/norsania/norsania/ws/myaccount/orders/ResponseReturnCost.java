package com.norsania.norsania.ws.myaccount.orders;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.returns.ReturnCost;

/**
 * Clase de respuesta con los costes de devolución.
 */

public class ResponseReturnCost {

    /**
     * The JSON key "return_costs" maps to a single ReturnCost object.
     */
    @SerializedName("return_costs")
    public ReturnCost returnCost;

}
