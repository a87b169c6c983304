/*
 * Inflates the dashboard, wires the menu button and fills lstitems from the itemlist answer once
 * it arrives; a null answer leaves the list empty. Each row hands its own CategroyItemResponse to
 * CartDetailsFragment.newInstance. The companion's cart belongs to the class rather than to any
 * fragment, so it lives as long as the process, is shared by every screen and must be cleared by
 * hand, as the tests do.
 */
package com.zenvino.myorder.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView

import androidx.fragment.app.Fragment

import com.zenvino.myorder.CategroyItemResponse
import com.zenvino.myorder.Comman
import com.zenvino.myorder.R

/**
 * Lists the shop API's items; a tap opens the item, and Menu opens MenuFragment.
 */
class DashboardFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view=inflater.inflate(R.layout.dashboardfragment, container, false)
        val lstitems=view.findViewById<ListView>(R.id.lstitems)

        view.findViewById<Button>(R.id.btnmenu).setOnClickListener {
            Comman.nav.navfrag(MenuFragment(),activity!!)
        }
        Comman.nav.apiget("itemlist", Array<CategroyItemResponse>::class.java) { items ->
            if(items!=null)
            {
                lstitems.adapter=ArrayAdapter(lstitems.context, android.R.layout.simple_list_item_1, items.map { it.item_name })
                // The listener captures items, so position picks the object whose name was shown
                // in that row.
                lstitems.setOnItemClickListener { _, _, position, _ ->
                    Comman.nav.navfrag(CartDetailsFragment.newInstance(items[position]),activity!!)
                }
            }
        }
        return view
    }

    companion object{
        /**
         * The cart: copies of the items added, each with its own qty.
         */
        var arrcartproductlist: ArrayList<CategroyItemResponse> = ArrayList()
        var ispartyid: Boolean = false
    }
}
