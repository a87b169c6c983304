/*
 * Sets activity_main and shows LoginFragment in R.id.container only on a fresh start.
 */
package com.zenvino.myorder

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvino.myorder.Fragment.LoginFragment

/**
 * The launcher: it hosts every screen in R.id.container and opens with the sign-in screen.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores the current screen itself, so replacing
        // it here would send the user back to sign-in.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, LoginFragment()).commit()
        }
    }
}
