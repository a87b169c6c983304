package com.zenvino.myorder

import com.google.gson.annotations.SerializedName

/**
 * One item of the shop API's itemlist; qty is the quantity chosen here, and the cart holds copies.
 */
data class CategroyItemResponse(@SerializedName("item_name")
                                var item_name: String,
                                @SerializedName("item_name_guj")
                                var item_name_guj: String,
                                @SerializedName("item_no")
                                var item_no: String,
                                @SerializedName("mrp")
                                var mrp: String,
                                @SerializedName("gsttaxrate")
                                var gsttaxrate: String,
                                @SerializedName("srate")
                                var srate: String,
                                @SerializedName("wsrate")
                                var wsrate: String,
                                @SerializedName("qty")
                                var qty: Int,
                                @SerializedName("cesspcs")
                                var cesspcs: String,
                                @SerializedName("cessper")
                                var cessper: String,
                                @SerializedName("ishot")
                                var ishot: String,
                                @SerializedName("onlinedisc")
                                var onlinedisc: String,
                                @SerializedName("opack")
                                var opack: String,
                                @SerializedName("oqty1")
                                var oqty1: String,
                                @SerializedName("oqty2")
                                var oqty2: String,
                                @SerializedName("oqty3")
                                var oqty3: String,
                                @SerializedName("orate1")
                                var orate1: String,
                                @SerializedName("orate2")
                                var orate2: String,
                                @SerializedName("orate3")
                                var orate3: String,
                                @SerializedName("prodescription")
                                var prodescription: String,
                                @SerializedName("cmpname")
                                var cmpname: String,
                                @SerializedName("clBal")
                                var clBal: String,
                                @SerializedName("itemdetail")
                                var itemdetail: String?)
