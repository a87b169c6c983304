/*
 * Reads mobile and password when the button is tapped and puts both into the login path of the API
 * call. A null answer counts as refusal and only shows a snackbar. Any other answer is stored in
 * Comman.nav, along with islogin, userid and usertype, before the screen moves to
 * DashboardFragment, so later screens can read the signed-in user's role and contact number.
 */
package com.zenvino.myorder.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.zenvino.myorder.Comman
import com.zenvino.myorder.R
import com.zenvino.myorder.loginresult

/**
 * Signs in with mobile and password through the shop API and opens the item list; a refusal keeps
 * this screen and says so.
 */
class LoginFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view=inflater.inflate(R.layout.loginfragment, container, false)
        val edtmobile=view.findViewById<EditText>(R.id.edtmobile)
        val edtpassword=view.findViewById<EditText>(R.id.edtpassword)

        view.findViewById<Button>(R.id.btnlogin).setOnClickListener {
            Comman.nav.apiget("login/${edtmobile.text}/${edtpassword.text}", loginresult::class.java) { result ->
                if(result==null)
                {
                    Comman.nav.setalertSnackbar(view, "Wrong mobile number or password")
                }
                else
                {
                    // Stored before navigating so that screens opened afterwards, such as the
                    // dialler card reading contactno, find it.
                    Comman.nav.loginresult=result
                    Comman.nav.islogin=true
                    Comman.nav.userid=result.userid
                    Comman.nav.usertype=result.usertype
                    Comman.nav.navfrag(DashboardFragment(),activity!!)
                }
            }
        }
        return view
    }
}
