package com.zenvino.myorder

import com.google.gson.annotations.SerializedName

/**
 * What the shop API's login answers for an accepted mobile number and password.
 */
data class loginresult(@SerializedName("userid")
                       var userid: String,
                       @SerializedName("usertype")
                       var usertype: String,
                       @SerializedName("contactno")
                       var contactno: String,
                       @SerializedName("address")
                       var address: String,
                       @SerializedName("address2")
                       var address2: String)
