/*
 * Binds the navigation drawer's profile header by finding the image and the two name views inside
 * the given header view and forwarding resume and pause to a presenter. The presenter is built
 * lazily with this adapter as its view, so it calls back into fill and goToMaintenance. A tap on
 * the image is passed to the presenter, and then the drawer closes at its start edge. If
 * profileView is null, nothing is bound, and any later use of the lateinit views throws.
 */
package com.midevio.worker.module.common.menu.header

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.midevio.worker.R
import com.midevio.worker.data.model.Profile
import com.midevio.worker.misc.customview.CustomCircleImageProfile
import com.midevio.worker.module.common.base.BaseActivity

class ProfileMenuHeaderAdapter(
    private val activity: BaseActivity,
    private val drawerLayout: DrawerLayout,
    private val profileView: View?
) : ProfileMenuHeaderView {

    private val presenter: ProfileMenuHeaderPresenter by lazy {
        // Its resume checks (maintenance, rights) report to this header and the activity's screens.
        ProfileMenuHeaderPresenter(this, activity.navigator).apply {
            baseView = this@ProfileMenuHeaderAdapter
            navigator = activity.navigator
        }
    }

    /**
     * Assigned only inside initView when profileView is non-null, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageProfile: CustomCircleImageProfile
    private lateinit var name: TextView
    private lateinit var surname: TextView

    init {
        initView()
    }

    private fun initView() {
        profileView?.let {
            imageProfile = it.findViewById(R.id.custom_image_profile)
            surname = it.findViewById(R.id.menu_profile_surname)
            name = it.findViewById(R.id.menu_profile_name)
            imageProfile.setOnClickListener {
                presenter.onProfileClick()
                // The presenter handles the click before the drawer closes.
                drawerLayout.closeDrawer(Gravity.START)
            }
        }
    }

    fun onResume() {
        presenter.onResume()
    }

    fun onPause() {
        presenter.onPause()
    }

    override fun setTitle(title: String){

    }

    override fun goToMaintenance(serverMessage: String) {
        presenter.toMaintenance(serverMessage)
    }

    override fun fill(userProfile: Profile?) {
        userProfile?.also {
            userProfile.name?.also {
                // First word is shown as the name, the remaining words as the surname
                val nameArray = it.split(" ")
                name.text = nameArray[0]
                // For "Anna Maria Lopez", the surname becomes "Maria Lopez " with a trailing
                // space; for a single word, the range 1..0 is empty and the surname is "".
                val builder = StringBuilder()
                (1..nameArray.lastIndex)
                    .map { nameArray[it] }
                    .forEach {
                        builder.append(it).append(" ")
                    }
                surname.text = builder.toString()
            }
            // Here it is the whole profile, so the image is refreshed even when the name is null.
            updateImageProfile(it)
        }
    }

    private fun updateImageProfile(profile: Profile) {
        // The image path comes from the email, and the fallback drawable is chosen by gender.
        imageProfile.displayImageProfile(
            presenter.getPathImageProfile(profile.email),
            if (presenter.isMale(profile.gender)) R.drawable.ic_navigation_profile_man else R.drawable.ic_navigation_profile_woman
        )
    }

}
