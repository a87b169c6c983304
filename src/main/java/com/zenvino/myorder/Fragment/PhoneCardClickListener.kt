/*
 * Starts ACTION_DIAL with a tel: URI built from the contactno of the stored login answer, so
 * LoginFragment must have saved that answer first.
 */
package com.zenvino.myorder.Fragment

import android.content.Intent
import android.net.Uri
import android.view.View

import com.zenvino.myorder.Comman

/**
 * Opens the dialler with the signed-in user's contact number.
 */
class PhoneCardClickListener internal constructor(private val contact: MenuContactClickListener) :
    View.OnClickListener {
    override fun onClick(view: View) {
        view.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+Comman.nav.loginresult.contactno)))
    }
}
