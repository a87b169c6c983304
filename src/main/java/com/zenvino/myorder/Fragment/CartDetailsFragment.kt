/*
 * Shows the details of one CategroyItemResponse and lets the user add it to the shared cart list
 * and change its quantity. onCreate restores items from the JSON argument if the fragment was
 * recreated. onCreateView then binds the views, fills the labels according to Comman.nav's user
 * and party type, and wires the add, plus and minus buttons. Those buttons change items.qty and,
 * unless Comman.nav.isfromcart is set, also change the entry with the same item_no in
 * DashboardFragment.arrcartproductlist. Before returning, the view copies the quantity back from
 * the cart and decides whether the add button or the quantity panel shows.
 */
package com.zenvino.myorder.Fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.zenvino.myorder.CategroyItemResponse
import com.zenvino.myorder.Comman
import com.zenvino.myorder.R
import com.squareup.picasso.Picasso
import com.google.gson.Gson

/**
 * Shows one item and edits the shared DashboardFragment.arrcartproductlist in place. items is set
 * through newInstance, which also keeps it in the arguments so that a recreated fragment reads it back.
 */
class CartDetailsFragment : Fragment() {
    /**
     * Stays null until newInstance or onCreate sets it. Every later use unwraps it with !!, so
     * onCreateView needs it set.
     */
    var items : CategroyItemResponse?=null
    lateinit var imgcrtdproduct: ImageView
    lateinit var crdaddtocart: CardView
    lateinit var btncrtdadd:Button
    lateinit var lblnameeng:TextView
    lateinit var lblnameguj:TextView
    lateinit var lblcmpname:TextView
    lateinit var lblstock:TextView
    lateinit var lblitemdetails:TextView
    lateinit var lbladdqty:TextView
    lateinit var lblrate:TextView
    lateinit var lblmrp:TextView
    lateinit var btnplus:Button
    lateinit var btnminus:Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var view=inflater.inflate(R.layout.cartdetailsfragment, container, false)
        imgcrtdproduct=view.findViewById(R.id.imgcrtdproduct)
        crdaddtocart=view.findViewById(R.id.crdaddtocart)
        btncrtdadd=view.findViewById(R.id.btncrtdadd)
        lblnameeng=view.findViewById(R.id.crtdtitleeng)
        lblnameguj=view.findViewById(R.id.crtdtitleguj)
        lblcmpname=view.findViewById(R.id.crtdcmpname)
        lblstock=view.findViewById(R.id.crtdstock)
        lblitemdetails=view.findViewById(R.id.txtitemdetails)
        lbladdqty=view.findViewById(R.id.lbladdqty)
        lblrate=view.findViewById(R.id.crtdrate)
        lblmrp=view.findViewById(R.id.crtdmrp)
        btnplus=view.findViewById(R.id.btnplus)
        btnminus=view.findViewById(R.id.btnminus)

        try
        {
            // For item_no 105 the URL is imagebaseurl followed by "productimages/105.jpg". An
            // exception here only skips the picture, and the labels below are still filled.
            var imgurl=Comman.nav.imagebaseurl+"productimages"+"/"+items!!.item_no+".jpg"
            Picasso.get()
                .load(imgurl)
                .placeholder(R.drawable.ic_image_gallery)
                .into(imgcrtdproduct)
        }catch (e:Exception)
        {

        }

       lblnameeng.setText("${items!!.item_name}")
       lblnameguj.setText("${items!!.item_name_guj}")
       // Adds the strike-through flag to the flags already set, so the MRP shows as a crossed-out
       // price beside the selling rate.
       lblmrp.setPaintFlags(lblmrp.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
       lblmrp.setText("Rs. ${items!!.mrp}")
       lblcmpname.setText("${items!!.cmpname}")

        // Only users whose type is not "Customer" see the closing stock balance.
        if(Comman.nav.usertype=="Customer")
        {
            lblstock.setVisibility(View.GONE)
        }
        else
        {
            lblstock.setVisibility(View.VISIBLE)
            lblstock.setText("Stock : ${items!!.clBal}")
        }

        // Retail parties are shown srate, and every other party type is shown wsrate.
        if(Comman.nav.partytype=="Retail")
        {
            lblrate.setText("Rs. ${items!!.srate}")
        }
        else
        {
            lblrate.setText("Rs. ${items!!.wsrate}")
        }

        // Calls length on prodescription directly, so this step expects a non-null description.
        if(items!!.prodescription.length==0)
        {
            lblitemdetails.setText("")
        }
        else
        {
            lblitemdetails.setText("${items!!.prodescription}")
        }

        // The quantity never goes below zero here, because a quantity of 0 skips the decrement.
        // The matching cart entry is decremented alongside items only when the screen was not
        // opened from the cart.
        btnminus.setOnClickListener {
            if(items!!.qty!=0)
            {
                items!!.qty=items!!.qty-1
                if(!Comman.nav.isfromcart) {
                    for (item in DashboardFragment.arrcartproductlist) {
                        if (item.item_no == items!!.item_no) {
                            if (Comman.nav.partytype == "Retail") {
                                item.qty = item.qty.minus(1)
                            } else {
                                item.qty = item.qty.minus(1)
                            }

                        }
                    }
                }
            }
            lbladdqty.setText("${items!!.qty}")

            if(Comman.nav.partytype!="Retail")
            {
                lblrate.setText("Rs. ${items!!.wsrate}")
            }

            // For example, if qty is 1, a press brings it to 0. The panel then swaps back to the
            // add button, and the cart entry is dropped.
            if(items!!.qty<=0)
            {
                crdaddtocart.setVisibility(View.GONE)
                btncrtdadd.setVisibility(View.VISIBLE)
                lbladdqty.setText("${items!!.qty}")


                // The break stops the loop right after removeAt, so only the first entry with this
                // item_no is removed. This also means the loop never carries on over a list it has
                // just changed. The removal runs even when isfromcart is set.
                for ((i, item) in DashboardFragment.arrcartproductlist.withIndex()) {
                    if (item.item_no == items!!.item_no) {
                        DashboardFragment.arrcartproductlist.removeAt(i)
                        break
                    }
                }
            }
        }

        btnplus.setOnClickListener {
            // There is no upper limit. For example, a qty of 2 becomes 3, and a matching cart
            // entry at 2 also becomes 3.
            items!!.qty=items!!.qty+1
            lbladdqty.setText("${items!!.qty}")

            if(!Comman.nav.isfromcart) {
                for (item in DashboardFragment.arrcartproductlist) {
                    if (item.item_no == items!!.item_no) {
                        if (Comman.nav.partytype == "Retail") {
                           item.qty = item.qty.plus(1)
                        }
                        else
                        {
                            item.qty = item.qty.plus(1)
                        }
                    }
                }
            }
            if(Comman.nav.partytype!="Retail")
            {
                lblrate.setText("Rs. ${items!!.wsrate}")
            }
        }

        for (item in DashboardFragment.arrcartproductlist)
        {
            if(item.item_no==items!!.item_no)
            {
                btncrtdadd.setVisibility(View.GONE)
            }
        }

        btncrtdadd.setOnClickListener{

            // A null itemdetail is replaced with an empty string before it is copied into the new
            // cart entry.
            if(items!!.itemdetail==null)
            {
                items!!.itemdetail=""
            }
            items!!.qty=1

            // Admin and SalesMan users must pick a party first. With an empty partyid, they are
            // sent to CityListFragment and nothing is added to the cart.
            if(Comman.nav.usertype=="Admin" || Comman.nav.usertype=="SalesMan")
            {
                if(Comman.nav.partyid=="")
                {
                    DashboardFragment.ispartyid=false
                    Comman.nav.navfrag(CityListFragment(),this.activity!!)
                }
                else
                {
                    DashboardFragment.ispartyid=true
                }
            }
            else
            {
                DashboardFragment.ispartyid=true
            }

            if(DashboardFragment.ispartyid)
            {
                // Adds a new object built from the fields of items rather than items itself. The
                // cart entry's qty and items.qty are therefore separate values, kept in step by
                // the plus and minus loops through item_no. gsttaxrate and wsrate are passed as
                // strings.
                DashboardFragment.arrcartproductlist.add(CategroyItemResponse(items!!.item_name,items!!.item_name_guj,items!!.item_no,items!!.mrp,items!!.gsttaxrate.toString(),items!!.srate,items!!.wsrate.toString(),items!!.qty,items!!.cesspcs,items!!.cessper,items!!.ishot,items!!.onlinedisc,items!!.opack,items!!.oqty1,items!!.oqty2,items!!.oqty3,items!!.orate1,items!!.orate2,items!!.orate3,items!!.prodescription,items!!.cmpname,items!!.clBal,items!!.itemdetail))

                btncrtdadd.setVisibility(View.GONE)
                crdaddtocart.setVisibility(View.VISIBLE)
            }
            else
            {
                crdaddtocart.setVisibility(View.GONE)
                btncrtdadd.setVisibility(View.VISIBLE)
            }
            lbladdqty.setText("${items!!.qty}")
        }

        // Take the quantity from the cart entry for this item, if there is one
        var isset=false
        for (item in DashboardFragment.arrcartproductlist)
        {
            if(item.item_no==items!!.item_no)
            {
                // If more than one entry has this item_no, the qty of the last match is the one
                // kept.
                items!!.qty=item.qty
                isset=true
            }
        }

        lbladdqty.setText("${items!!.qty}")

        // If the item is in the cart with qty 0, the add button shows. If it is in the cart with
        // qty 3, the quantity panel shows. If it is not in the cart at all, the add button shows
        // whatever items.qty holds.
        if(isset)
        {
            if(items!!.qty==0)
            {
                crdaddtocart.setVisibility(View.GONE)
                btncrtdadd.setVisibility(View.VISIBLE)
            }
            else
            {
                btncrtdadd.setVisibility(View.GONE)
                crdaddtocart.setVisibility(View.VISIBLE)
            }
        }
        else
        {
            crdaddtocart.setVisibility(View.GONE)
            btncrtdadd.setVisibility(View.VISIBLE)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity!!.setTitle("cart details")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(items==null)
        {
            // items is null when the system recreates the fragment through its no-argument
            // constructor. It is then rebuilt from the JSON that newInstance stored, so the
            // fragment must have been created through newInstance.
            items=Gson().fromJson(arguments!!.getString("items"),CategroyItemResponse::class.java)
        }
    }

    companion object{
        /**
         * items is assigned here, and read back from the arguments when the fragment is recreated.
         */
        fun newInstance(item: CategroyItemResponse) : CartDetailsFragment{
            val fragment = CartDetailsFragment()
            fragment.items = item
            // Because the arguments hold a JSON copy, a recreated fragment works on a new object,
            // not the one passed in here.
            fragment.arguments = Bundle().apply { putString("items", Gson().toJson(item)) }
            return fragment
        }
    }
}
