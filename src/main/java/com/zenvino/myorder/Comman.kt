/*
 * Keeps app-wide mutable state in a companion object: login flags, the login result, company and
 * party details, a date range and server URLs. It also offers small helpers for fetching JSON,
 * showing a Snackbar, swapping fragments and loading animations. Every field is a plain var that
 * any code can read or overwrite, and values last until the process ends. loginresult is lateinit,
 * so reading it before it is assigned throws.
 */
package com.zenvino.myorder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.net.URL

class Comman {

    /**
     * Because the companion is named, callers can reach members as Comman.x or as Comman.nav.x.
     */
    companion object nav {
        var isfromcart: Boolean = false
        var islogin: Boolean = false
        var isupdateproduct: Boolean = false
        lateinit var loginresult: loginresult
        var socialmedialist: ArrayList<SocialMediaList> = ArrayList()
        var strauthority: String = "com.zenvino.ordersystem.MyFileProvider"
        var isimageupload: Boolean = false
        var strccomapnyname: String = ""
        var strclegalname: String =""
        var strcaddress1: String =""
        var strcaddress2: String =""
        var strccity: String = ""
        var strcstatecode: String = ""
        var strcstatename: String = ""
        var cmpstateid:Int=0
        var strcgstin: String = ""
        var strcmobilenumber:String =""
        var strcimport: String = ""
        var strcbank_ifsc:String =""
        var strcbank_name: String = ""
        var strcpro_desc: String = ""
        var terms_conditions: String = ""
        var fromdate: String = ""
        var todate: String = ""
        var billcltype:String=""
        var partyid: String = ""
        var partmobileno: String = ""
        var partyname: String = ""
        var partytype: String = ""
        var partystateid: Int = 0
        var userid: String = ""
        var usertype:String=""
        var isinfo: Boolean = true
        var SharedKeys: String = "myorderkey"
        var SharedFirstkey: String = "firstmyexamkey"
        var cmob: String = ""
        var cpass: String = ""
        /**
         * apiget joins this and the path by plain string concatenation, so a path that starts with
         * a slash yields a double slash.
         */
        var baseUrl: String = "https://api.orders.example/shop/"
        var imagebaseurl: String = "https://storage.orders.example/shop/images/"
        var AdvertisementUri:String="https://storage.orders.example/"
        var online_connection: String = ""
        /**
         * Reads baseUrl + path off the main thread and hands it, parsed by Gson as type, to done on
         * the main thread; done gets null when the read or the parse fails.
         */
        fun <T> apiget(path: String, type: Class<T>, done: (T?) -> Unit) {
            // Each call starts its own thread, and done runs even if the caller's screen has since
            // closed.
            Thread {
                // Network, URL and JSON errors all become null, and Gson also returns null for an
                // empty body.
                val result = try { Gson().fromJson(URL(baseUrl + path).readText(), type) } catch (e: Exception) { null }
                // Posting to the main looper lets done update views directly.
                Handler(Looper.getMainLooper()).post { done(result) }
            }.start()
        }
        fun setalertSnackbar(v: View, msg: String) {
            Snackbar.make(v, msg, Snackbar.LENGTH_LONG).show()
        }
        /**
         * Replaces the fragment in R.id.container and adds the change to the back stack, so Back
         * restores the previous fragment.
         */
        fun navfrag(fragment: Fragment, activity: FragmentActivity) {
            val ft = activity.supportFragmentManager.beginTransaction()
            ft.replace(R.id.container, fragment)
            ft.addToBackStack(null)

            ft.setTransition(
                FragmentTransaction.TRANSIT_FRAGMENT_OPEN
            )
            // commit is asynchronous and throws if called after the activity has saved its state.
            ft.commit()
        }
        /**
         * Each anim helper loads a new Animation on every call, so callers never share one running
         * instance.
         */
        fun animDown(ctx: Context): Animation {
            return AnimationUtils.loadAnimation(ctx, R.anim.down)
        }
        fun animLeft(ctx: Context): Animation {
            return AnimationUtils.loadAnimation(ctx, R.anim.left)
        }

        fun animBounce(ctx: Context): Animation {
            return AnimationUtils.loadAnimation(ctx, R.anim.bounce)
        }
        fun animZoomin(ctx: Context): Animation {
            return AnimationUtils.loadAnimation(ctx, R.anim.zoomin)
        }
        fun animfastZoomin(ctx: Context): Animation {
            return AnimationUtils.loadAnimation(ctx, R.anim.fastzoomin)
        }

        fun animWave(ctx: Context): Animation {
            return AnimationUtils.loadAnimation(ctx, R.anim.wave)
        }
        fun animPushLeft(ctx: Context): Animation {
            return AnimationUtils.loadAnimation(ctx, R.anim.push_left_in)
        }
    }
}
