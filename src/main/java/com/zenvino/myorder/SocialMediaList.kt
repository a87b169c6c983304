/*
 * Holds eight social and contact link strings parsed from JSON by Gson, with each property tied to
 * its JSON key through @SerializedName.
 */
package com.zenvino.myorder

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality, hashing and copy() cover all eight strings, and the var properties
 * stay editable after parsing.
 */
data class SocialMediaList(@SerializedName("email")
                      var email: String,
                      @SerializedName("facebook")
                      var facebook: String,
                      @SerializedName("gmap")
                      var gmap: String,
                      @SerializedName("instagram")
                      var instagram: String,
                      @SerializedName("shareapp")
                      var shareapp: String,
                      @SerializedName("website")
                      var website: String,
                      @SerializedName("whatsapp")
                      var whatsapp: String,
                      @SerializedName("youtube")
                      var youtube: String)
