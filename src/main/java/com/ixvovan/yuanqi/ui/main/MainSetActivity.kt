/*
 * Hosts the lock and limit lists in one fragment container under a bottom navigation bar. Each tab
 * pick builds a new fragment and replaces whatever the host holds: nav_limit gives LimitFragment,
 * and any other item gives LockFragment.
 */
package com.ixvovan.yuanqi.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.binding.MainActivityBinding
import com.ixvovan.yuanqi.R
import com.ixvovan.yuanqi.service.DefaultService
import com.ixvovan.yuanqi.ui.main.fragment.LimitFragment
import com.ixvovan.yuanqi.ui.main.fragment.LockFragment

/** The launcher: the lock list and the limit list under a bottom navigation; starts the lock service. */
class MainSetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After a recreation the fragment manager restores the shown fragment itself, so adding
        // LockFragment only on a first creation avoids placing a second fragment over the restored
        // one.
        if (savedInstanceState == null) show(LockFragment())
        binding.bottomNavigation.setOnItemSelectedListener {
            show(if (it.itemId == R.id.nav_limit) LimitFragment() else LockFragment())
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        // Runs on every onCreate; starting a service that is already running sends it another
        // start command and does not create a second instance.
        startService(Intent(this, DefaultService::class.java))
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_host, fragment).commit()
    }
}
