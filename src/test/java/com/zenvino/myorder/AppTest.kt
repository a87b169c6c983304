/*
 * Each test boots MainActivity under Robolectric with Comman.nav pointed at local stub files, then
 * drives the real screens by tapping and polls the main looper until API answers land. Because
 * Comman.nav and the cart are shared for the whole process, start resets them before each test.
 * The helpers build on one another: click idles the looper after a tap, waitFor polls a condition,
 * pick waits for a list adapter and then taps a row, and openItem signs in and opens one item.
 */
package com.zenvino.myorder

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import com.zenvino.myorder.Fragment.CartDetailsFragment
import com.zenvino.myorder.Fragment.CityListFragment
import com.zenvino.myorder.Fragment.DashboardFragment
import com.zenvino.myorder.Fragment.LoginFragment
import com.zenvino.myorder.Fragment.MenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Runs the app from its launcher against stubs/shop, as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    lateinit var controller: ActivityController<MainActivity>
    lateinit var activity: MainActivity

    @Before
    fun start() {
        // File URIs make API paths resolve to files under stubs/shop, and imagebaseurl likewise
        // points item images at stubs/shop/images.
        Comman.nav.baseUrl = File("stubs/shop").toURI().toString()
        Comman.nav.imagebaseurl = File("stubs/shop/images").toURI().toString()
        // Comman.nav is a single shared object, so values set by the previous test would leak in
        // without these resets.
        Comman.nav.islogin = false
        Comman.nav.partyid = ""
        Comman.nav.partytype = ""
        Comman.nav.socialmedialist = ArrayList()
        // The cart lives in DashboardFragment's companion and would otherwise carry items from one
        // test to the next.
        DashboardFragment.arrcartproductlist.clear()
        // Registers Picasso's provider so Picasso can obtain a context when the item screen loads
        // its image.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // setup drives the activity to the resumed state, so LoginFragment is already on screen
        // when each test starts.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    fun screen() = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    fun <T : View> find(id: Int): T = screen().view!!.findViewById(id)

    fun text(id: Int) = find<TextView>(id).text.toString()

    fun click(id: Int) {
        // Idling afterwards runs everything the tap posted to the main thread, so assertions see
        // its result.
        find<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls up to 250 rounds. Each round advances the looper clock by 20 ms to run due tasks, then
     * sleeps 20 ms of real time so background work can finish, which gives about 5 s of real sleep
     * before failing.
     */
    fun waitFor(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    fun signIn(mobile: String, password: String) {
        find<EditText>(R.id.edtmobile).setText(mobile)
        find<EditText>(R.id.edtpassword).setText(password)
        click(R.id.btnlogin)
    }

    fun pick(list: () -> ListView, position: Int) {
        // The adapter is set only in the API callback, so its presence means the rows exist.
        waitFor { list().adapter != null }
        // A null view and id 0 are enough because the app's item listeners read only the position.
        list().performItemClick(null, position, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun openItem(mobile: String, password: String, position: Int) {
        signIn(mobile, password)
        waitFor { screen() is DashboardFragment }
        pick({ find(R.id.lstitems) }, position)
        assertTrue(screen() is CartDetailsFragment)
    }

    @Test
    fun refusedSignInStaysAndAcceptedOneOpensTheItems() {
        assertTrue(screen() is LoginFragment)
        signIn("9000000001", "wrong")
        // The snackbar's text view exists only once the refusal snackbar has been shown.
        waitFor { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertTrue(screen() is LoginFragment)
        assertEquals(false, Comman.nav.islogin)

        signIn("9000000001", "cust123")
        waitFor { screen() is DashboardFragment }
        assertEquals(listOf(true, "5", "Customer"), listOf(Comman.nav.islogin, Comman.nav.userid, Comman.nav.usertype))
        waitFor { find<ListView>(R.id.lstitems).adapter?.count == 2 }
    }

    @Test
    fun customerSeesTheItemAtWholesaleRateWithoutStock() {
        openItem("9000000001", "cust123", 0)
        assertEquals(listOf("Basmati Rice 5kg", "Sample Foods", "Rs. 650", "Rs. 560", "Long grain rice"),
            listOf(R.id.crtdtitleeng, R.id.crtdcmpname, R.id.crtdmrp, R.id.crtdrate, R.id.txtitemdetails).map { text(it) })
        assertTrue(find<TextView>(R.id.crtdmrp).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // A customer gets no stock figure, while the admin in adminChoosesARetailPartyBeforeAdding
        // sees one.
        assertEquals(View.GONE, find<View>(R.id.crtdstock).visibility)
        // The stub image is 32 pixels wide, so this width shows Picasso loaded it from
        // imagebaseurl.
        waitFor { (find<ImageView>(R.id.imgcrtdproduct).drawable as? BitmapDrawable)?.bitmap?.width == 32 }
        // Recreating the activity checks that the item screen survives a configuration change
        // instead of falling back to sign-in.
        activity = controller.recreate().get()
        assertEquals("Basmati Rice 5kg", text(R.id.crtdtitleeng))
    }

    @Test
    fun addPlusAndMinusEditTheCartUntilTheItemLeavesIt() {
        openItem("9000000001", "cust123", 1)
        click(R.id.btncrtdadd)
        val cart = DashboardFragment.arrcartproductlist
        // The cart holds one entry per item_no with its own qty, which is 1 after add.
        assertEquals(listOf("102" to 1), cart.map { it.item_no to it.qty })
        assertEquals(View.VISIBLE, find<View>(R.id.crdaddtocart).visibility)
        click(R.id.btnplus)
        assertEquals(listOf(2, "2"), listOf(cart[0].qty, text(R.id.lbladdqty)))
        click(R.id.btnminus)
        // Two minuses take qty from 2 to 0, which removes the entry rather than leaving a zero
        // line.
        click(R.id.btnminus)
        assertTrue(cart.isEmpty())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(find<View>(R.id.crdaddtocart).visibility, find<View>(R.id.btncrtdadd).visibility))
    }

    @Test
    fun adminChoosesARetailPartyBeforeAdding() {
        openItem("9000000002", "admin123", 0)
        assertEquals("Stock : 40", text(R.id.crtdstock))
        click(R.id.btncrtdadd)
        // With no party chosen, an admin's add opens the party list instead of adding anything.
        assertTrue(screen() is CityListFragment)
        assertTrue(DashboardFragment.arrcartproductlist.isEmpty())

        // CityListFragment's whole view is its ListView, so the list is taken from the screen
        // itself.
        pick({ screen().view as ListView }, 0)
        assertTrue(screen() is CartDetailsFragment)
        // Picking row 0 copies that party's fields into Comman.nav; partystateid is compared as
        // the number 24.
        assertEquals(listOf("7", "City Retail Store", "9000000011", "Retail", 24),
            listOf(Comman.nav.partyid, Comman.nav.partyname, Comman.nav.partmobileno, Comman.nav.partytype, Comman.nav.partystateid))
        click(R.id.btncrtdadd)
        assertEquals(1, DashboardFragment.arrcartproductlist.size)
        // For this retail party the rate shows Rs. 600, where the customer saw Rs. 560 for the
        // same item.
        assertEquals("Rs. 600", text(R.id.crtdrate))
    }

    @Test
    fun contactDialogShowsTheShopAndItsCardsStartTheirIntents() {
        signIn("9000000001", "cust123")
        waitFor { screen() is DashboardFragment }
        click(R.id.btnmenu)
        assertTrue(screen() is MenuFragment)
        // The email and map cards read socialmedialist[0], so the test waits until MenuFragment's
        // answer has filled the list.
        waitFor { Comman.nav.socialmedialist.isNotEmpty() }
        click(R.id.crdcontact)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("9000000099", dialog.findViewById<TextView>(R.id.txtmobileno).text.toString())
        assertEquals("12 Market Road Rajkot", dialog.findViewById<TextView>(R.id.txtaddress).text.toString())

        // Each tap's started intent is read in order; the two map cards share one listener class,
        // so both give the same ACTION_VIEW link.
        val started = listOf(R.id.crdphonecall, R.id.crdwebemail, R.id.crdmap, R.id.webmypapermap).map {
            dialog.findViewById<View>(it).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            "${intent.action} ${intent.data}"
        }
        assertEquals(listOf("${Intent.ACTION_DIAL} tel:9000000099", "${Intent.ACTION_SENDTO} mailto:orders@shop.example",
            "${Intent.ACTION_VIEW} https://maps.example/shop", "${Intent.ACTION_VIEW} https://maps.example/shop"), started)
    }

    @Test
    fun everyAnimLoaderLoadsItsAnimation() {
        // Each loader is checked only by the Animation subclass it returns and its duration in
        // milliseconds.
        val loaded = listOf(Comman.nav.animDown(activity), Comman.nav.animLeft(activity), Comman.nav.animBounce(activity),
            Comman.nav.animZoomin(activity), Comman.nav.animfastZoomin(activity), Comman.nav.animWave(activity),
            Comman.nav.animPushLeft(activity)).map { "${it.javaClass.simpleName} ${it.duration}" }
        assertEquals(listOf("TranslateAnimation 300", "TranslateAnimation 300", "ScaleAnimation 600", "ScaleAnimation 500",
            "ScaleAnimation 200", "RotateAnimation 100", "TranslateAnimation 300"), loaded)
    }
}
