/*
 * Supplies ViewPager2 with three fragment pages: messages, status and calls, each created on
 * demand from its position through FragmentStateAdapter.
 */
package com.ralnero.weatherdarks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle){
    override fun createFragment(position: Int): Fragment {

        return when (position) {
            0 -> MessageFragment()
            1 -> StatusFragment()
            2 -> CallFragment()
            else -> {
                // Positions outside 0..2 fall back to MessageFragment.
                return MessageFragment() }
        }
    }

    /**
     * Keep this in step with the branches of createFragment.
     */
    override fun getItemCount(): Int {
        return 3
    }

}
