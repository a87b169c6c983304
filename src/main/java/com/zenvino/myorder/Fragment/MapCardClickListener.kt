/*
 * Starts an ACTION_VIEW intent on the gmap link of the first socialmedialist entry;
 * WebMapClickListener is only another name for this class, so both map cards open the same link.
 */
package com.zenvino.myorder.Fragment

import android.content.Intent
import android.net.Uri
import android.view.View

import com.zenvino.myorder.Comman

/**
 * Opens the shop's map link (gmap of the social media list); the map card and the web map share it.
 */
class MapCardClickListener internal constructor(private val contact: MenuContactClickListener) :
    View.OnClickListener {
    override fun onClick(view: View) {
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Comman.nav.socialmedialist[0].gmap)))
    }
}

typealias WebMapClickListener = MapCardClickListener
