/*
 * Gson model for one party record; PartyType is filled from the PartyRateType JSON key.
 */
package com.zenvino.myorder

import com.google.gson.annotations.SerializedName

data class Party(
    @SerializedName("PartyName")
        var PartyName:String,
    @SerializedName("SalePartyMobile")
        var SalePartyMobile:String,
    @SerializedName("PartyNo")
        var PartyNo:Int,
    @SerializedName("PartyRateType")
        var PartyType:String,
    @SerializedName("StateId")
        var StateId:Int)
