/*
 * Builds a mailto: URI from the first socialmedialist entry's email and starts ACTION_SENDTO, so
 * MenuFragment's socialmedia answer must have arrived before a tap.
 */
package com.zenvino.myorder.Fragment

import android.content.Intent
import android.net.Uri
import android.view.View

import com.zenvino.myorder.Comman

/**
 * Opens a mail app writing to the shop's e-mail address from the social media list.
 */
class EmailCardClickListener internal constructor(private val contact: MenuContactClickListener) :
    View.OnClickListener {
    override fun onClick(view: View) {
        view.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+Comman.nav.socialmedialist[0].email)))
    }
}
