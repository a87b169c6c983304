/*
 * Builds a plain ListView in code and fills it only when the partylist answer arrives; a null
 * answer leaves it empty. A tap copies the chosen party's number, name, mobile, type and state
 * into the shared Comman.nav for later screens to read, then pops back to the screen that opened
 * this list.
 */
package com.zenvino.myorder.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.fragment.app.Fragment

import com.zenvino.myorder.Comman
import com.zenvino.myorder.Party

/**
 * Lists the shop API's parties; a tap makes that party the one ordered for and goes back.
 */
class CityListFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val lstparty=ListView(inflater.context)

        Comman.nav.apiget("partylist", Array<Party>::class.java) { parties ->
            if(parties!=null)
            {
                lstparty.adapter=ArrayAdapter(lstparty.context, android.R.layout.simple_list_item_1, parties.map { it.PartyName })
                // The listener captures the same parties array the names were mapped from, so
                // position always picks the party whose name was in that row.
                lstparty.setOnItemClickListener { _, _, position, _ ->
                    val party=parties[position]
                    Comman.nav.partyid=party.PartyNo.toString()
                    Comman.nav.partyname=party.PartyName
                    Comman.nav.partmobileno=party.SalePartyMobile
                    Comman.nav.partytype=party.PartyType
                    Comman.nav.partystateid=party.StateId
                    activity!!.supportFragmentManager.popBackStack()
                }
            }
        }
        return lstparty
    }
}
