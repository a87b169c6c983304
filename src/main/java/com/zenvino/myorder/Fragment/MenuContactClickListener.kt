/*
 * Shows a contact dialog when a view is clicked: it inflates a layout, loads an inline map page
 * into its WebView, fills the address and phone text from the shared login result, and gives each
 * card its own click listener.
 */
package com.zenvino.myorder.Fragment

import android.app.AlertDialog
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.zenvino.myorder.Comman
import com.zenvino.myorder.R

class MenuContactClickListener internal constructor(private val fragment: MenuFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The `!!` throws if the fragment is not attached to an activity at click time.
        val builder = AlertDialog.Builder(fragment.activity!!)
        val contact = fragment.layoutInflater.inflate(R.layout.menucontactus, null)

        val crdmap = contact.findViewById<CardView>(R.id.crdmap)
        val crdphonecall = contact.findViewById<CardView>(R.id.crdphonecall)
        val webmypapermap = contact.findViewById<WebView>(R.id.webmypapermap)
        val crdwebemail = contact.findViewById<CardView>(R.id.crdwebemail)
        val txtaddress = contact.findViewById<TextView>(R.id.txtaddress)
        val txtmobileno = contact.findViewById<TextView>(R.id.txtmobileno)

        webmypapermap.settings.javaScriptCanOpenWindowsAutomatically=true
        // Scripts must run for the embedded iframe page to render.
        webmypapermap.settings.javaScriptEnabled=true
        webmypapermap.settings.setSupportZoom(true)
        webmypapermap.settings.allowFileAccess=true
        webmypapermap.settings.allowFileAccessFromFileURLs=true

        val data="<iframe src=\"https://www.google.com/maps/embed?pb=!1m18!1m12!1m3!1d926.4146500810213!2d72.14948972917583!3d21.75475729910061!2m3!1f0!2f0!3f0!3m2!1i1024!2i768!4f13.1!3m3!1m2!1s0x395f5b5637dcc6f5%3A0x1b5ba790f28a4f22!2sSample%20Store!5e0!3m2!1sen!2sin!4v1599835358833!5m2!1sen!2sin\" width=\"600\" height=\"450\" frameborder=\"0\" style=\"border:0;\" allowfullscreen=\"\" aria-hidden=\"false\" tabindex=\"0\"></iframe>"

        // Renders the inline HTML; the iframe then loads its content from its src.
        webmypapermap.loadData(data, "text/html", "utf-8")
        webmypapermap.setOnClickListener(WebMapClickListener(this))
        // Prepending an empty string turns contactno into text; a null value shows as "null".
        txtmobileno.setText(""+Comman.nav.loginresult.contactno)
        // Both address parts are joined with one space; a null part prints as "null".
        txtaddress.text=Comman.nav.loginresult.address+ " "+Comman.nav.loginresult.address2
        // Each card listener is given this listener instance, not the fragment.
        crdmap.setOnClickListener(MapCardClickListener(this))
        crdwebemail.setOnClickListener(EmailCardClickListener(this))
        crdphonecall.setOnClickListener(PhoneCardClickListener(this))


        builder.setView(contact)

        builder.show()

    }
}
