/*
 * Inflates the menu and asks for the socialmedia list. When a non-null answer arrives, it replaces
 * Comman.nav.socialmedialist with a mutable copy, which the email and map cards read from index 0.
 * A null answer leaves the previous list as it was.
 */
package com.zenvino.myorder.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.zenvino.myorder.Comman
import com.zenvino.myorder.R
import com.zenvino.myorder.SocialMediaList

/**
 * Loads the shop's social media links into Comman.nav.socialmedialist; its contact card opens the
 * contact dialog.
 */
class MenuFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view=inflater.inflate(R.layout.menufragment, container, false)

        Comman.nav.apiget("socialmedia", Array<SocialMediaList>::class.java) { list ->
            if(list!=null)
            {
                Comman.nav.socialmedialist=ArrayList(list.asList())
            }
        }
        // The card is wired at once, whether or not the socialmedia answer has come back.
        view.findViewById<CardView>(R.id.crdcontact).setOnClickListener(MenuContactClickListener(this))
        return view
    }
}
