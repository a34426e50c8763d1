package com.midevio.worker.module.welcome

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.midevio.worker.R
import com.midevio.worker.misc.calendarview.CalendarUtils
import com.midevio.worker.module.common.base.BaseActivity
import kotlin.math.abs
import kotlin.math.round

class WelcomeActivity : BaseActivity(R.layout.activity_welcome), WelcomeView{

    private lateinit var versionName : TextView
    private lateinit var copyright   : TextView

    private lateinit var jobSearch : Button
    private lateinit var signInBtn : Button
    private lateinit var signUpBtn : Button

    private lateinit var signInBtnContainer  : View
    private lateinit var signUpBtnContainer  : View
    private lateinit var jobSearchContainer  : CardView

    private lateinit var banner : TextView
    private lateinit var loading : View
    private lateinit var loadingSignUp : View

    private lateinit var rightChevron    : ImageView
    private lateinit var leftChevron     : ImageView
    private lateinit var logo            : ImageView
    private lateinit var sunflower       : ImageView
    private lateinit var horizontalGuideline: Guideline

    /**
     * Created when the field is initialised, passing this activity as its view; getPresenter
     * returns this same instance.
     */
    private val presenter = WelcomePresenter(this)

    private var initialDistanceBetweenLogoAndRightChevron: Float = 0f

    private lateinit var rightChevronRect: RectF
    private lateinit var logoRect        : RectF
    private lateinit var leftChevronRect : RectF
    private lateinit var animatorSet     : AnimatorSet
    private lateinit var interpolator    : Interpolator

    private fun startAnimations() {
        animatorSet.start()
    }

    /**
     * Makes the banner visible and fades its alpha to 1 over the platform's short animation time;
     * setListener(null) removes any listener left on the view's animator from an earlier
     * animation.
     */
    override fun showCiamBanner(message : String){
        banner.text = message
        banner.visibility = View.VISIBLE
        banner.animate()
                .alpha(1f)
                .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .setListener(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the presence of the extra is checked, not its value. This runs before initViews, so
        // if the presenter calls back synchronously here, reading a lateinit view throws.
        if(intent.hasExtra("authenticationKey")) presenter.onAuthenticationExtra(true)

        // Must come first: listeners, prepareInfo and the animators all read the lateinit views
        // assigned here.
        initViews()
        initListeners()
        prepareInfo()

        initAnimations()
    }

    private fun initAnimations() {
        val finalChevronsTranslation = resources.getDimension(R.dimen.welcome_chevrons_final_translation)

        // -1 means the distance has not been measured yet
        initialDistanceBetweenLogoAndRightChevron = -1.0f
        interpolator = DecelerateInterpolator()
        val guidelineAnimator       = initBgAndLogoAnimator()
        val buttonsAndSunflowerAnimator   = initButtonsAndSunflowerAnimator()
        val chevronsAnimator   = initChevronsAnimator(finalChevronsTranslation)

        animatorSet = AnimatorSet()
        // The chevrons animator starts only after the 1000 ms guideline animator ends, then waits
        // its own 300 ms delay. It runs from about 1300 to 1800 ms after the set starts. The
        // buttons finish at 1000 ms (500 ms delay plus 500 ms duration).
        animatorSet.play(guidelineAnimator).with(buttonsAndSunflowerAnimator).before(chevronsAnimator)

        // Posts the start on a Handler 300 ms after onCreate, so the rects measured in
        // onAnimationStart are taken at that later time.
        Handler().postDelayed({
            startAnimations()
        }, 300)
    }

    private fun prepareInfo(){
        versionName.text = "5.3.0"

        val string = getString(R.string.splash_app_name)
        // The string resource is used as a format pattern, and the current year is its single
        // argument.
        copyright.text = String.format(string, CalendarUtils.getCurrentYear())
    }

    /**
     * The Boolean passed to onAuthenticationClicked is true for sign-in and false for sign-up, the
     * same meaning as toggleLoading's isSignIn.
     */
    private fun initListeners() {
        jobSearch.setOnClickListener { presenter.onJobSearchClicked() }
        signInBtn.setOnClickListener { presenter.onAuthenticationClicked(true) }
        signUpBtn.setOnClickListener { presenter.onAuthenticationClicked(false) }
        banner.setOnClickListener { presenter.onBannerClicked() }
    }

    private fun initViews() {
        versionName             = findViewById(R.id.welcome_version_name)
        copyright               = findViewById(R.id.welcome_copyright)

        jobSearch               = findViewById(R.id.welcome_job_search)
        signInBtn               = findViewById(R.id.welcome_sign_in)
        signUpBtn               = findViewById(R.id.welcome_sign_up)

        signInBtnContainer      = findViewById(R.id.welcome_sign_in_container)
        signUpBtnContainer      = findViewById(R.id.welcome_sign_up_container)
        jobSearchContainer      = findViewById(R.id.welcome_job_search_container)

        leftChevron             = findViewById(R.id.welcome_chevron_left)
        rightChevron            = findViewById(R.id.welcome_chevron_right)
        logo                    = findViewById(R.id.welcome_midevio_logo)
        sunflower               = findViewById(R.id.welcome_sunflower_imv)
        horizontalGuideline     = findViewById(R.id.welcome_horizontal_center_guideline)
        loading                 = findViewById(R.id.loading)
        loadingSignUp           = findViewById(R.id.loading_sign_up)
        banner                  = findViewById(R.id.interstitial_banner)
    }

    private fun initBgAndLogoAnimator(): ValueAnimator {
        // Read once when the animator is built. Every frame interpolates from this value, not from
        // the current guidePercent.
        val oldAnchorPercent = (horizontalGuideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent

        val guidelineAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).also {

            it.addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                // Replaces the -1 sentinel. The three rects stay fixed for the rest of the
                // animation even though the guideline moves the layout.
                override fun onAnimationStart(animation: Animator) {
                    rightChevronRect = calculateRectOnScreen(rightChevron)
                    logoRect         = calculateRectOnScreen(logo)
                    leftChevronRect  = calculateRectOnScreen(leftChevron)

                    initialDistanceBetweenLogoAndRightChevron = round(abs(rightChevronRect.bottom - logoRect.top))
                }

            })

            // guidePercent = old - (old - 0.71) * v. For example, old 0.5 at v 0.5 gives 0.605,
            // and v 1 gives 0.71. Reassigning layoutParams is what applies the change.
            it.addUpdateListener { updatedAnimation ->

                (horizontalGuideline.layoutParams as ConstraintLayout.LayoutParams).let { mLp ->
                    mLp.guidePercent = oldAnchorPercent - (oldAnchorPercent - 0.71f)  * (updatedAnimation.animatedValue as Float)
                    horizontalGuideline.layoutParams = mLp
                }

                // Skips the logo move on any frame before onAnimationStart has measured the rects.
                if ( initialDistanceBetweenLogoAndRightChevron != -1.0f ) {

                    // Half of the space left between the right chevron's bottom and the left
                    // chevron's top after the logo's height. For example, with bottom 300, top 700
                    // and height 200, the result is (400 - 200) / 2 = 100.
                    val finalDistanceBetweenLogoAndRightChevron = (abs(rightChevronRect.bottom - leftChevronRect.top) - logo.height)/2

                    // Moves the logo up in proportion to v. With an initial distance of 250 and a
                    // final distance of 100, the logo reaches -150 px at v 1.
                    val translation  = -1f * (updatedAnimation.animatedValue as Float) *  (initialDistanceBetweenLogoAndRightChevron - finalDistanceBetweenLogoAndRightChevron)
                    logo.translationY = translation

                }
            }

            it.interpolator = interpolator
            it.duration     = 1000
        }

        return guidelineAnimator
    }

    /**
     * Screen coordinates come from getLocationOnScreen and the size from measuredWidth/Height. The
     * size is 0 for a view that has not been measured.
     */
    private fun calculateRectOnScreen(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return RectF(location[0].toFloat(), location[1].toFloat(), location[0] + view.measuredWidth.toFloat(), location[1] + view.measuredHeight.toFloat())
    }


    private fun initButtonsAndSunflowerAnimator(): ValueAnimator {
        // Starting offsets are read from the current translationY values. Each one is then scaled
        // by (1 - v) down to 0; for example, 120 at v 0.25 becomes 90.
        val signInButtonOldTop       = signInBtnContainer.translationY
        val jobSearchOldTop          = jobSearchContainer.translationY
        val sunflowerOldTop          = sunflower.translationY

        val buttonsAndSunflowerAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).also {
            it.addUpdateListener { updatedAnimation ->
                signInBtnContainer.translationY = (signInButtonOldTop       - signInButtonOldTop    * (updatedAnimation.animatedValue as Float))
                // The sign-up container reuses the sign-in container's starting offset, so the two
                // move identically.
                signUpBtnContainer.translationY = (signInButtonOldTop       - signInButtonOldTop    * (updatedAnimation.animatedValue as Float))
                jobSearchContainer.translationY = (jobSearchOldTop          - jobSearchOldTop       * (updatedAnimation.animatedValue as Float))

                // Because the value range is 0 to 1, animatedFraction equals animatedValue here,
                // so each fade tracks its slide.
                signUpBtnContainer.alpha        = updatedAnimation.animatedFraction
                signInBtnContainer.alpha        = updatedAnimation.animatedFraction
                jobSearchContainer.alpha        = updatedAnimation.animatedFraction

                sunflower.translationY          = (sunflowerOldTop - sunflowerOldTop     * (updatedAnimation.animatedValue as Float))
                sunflower.alpha                 = updatedAnimation.animatedFraction
            }

            it.interpolator = interpolator
            it.duration = 500
            // abs(500L) is 500. Inside the set, this delays these 500 ms of movement to finish
            // when the 1000 ms guideline animator ends.
            it.startDelay = abs(500L)
        }
        return buttonsAndSunflowerAnimator
    }

    private fun initChevronsAnimator(finalChevronsTranslation: Float) : ValueAnimator {

        // Runs from the right chevron's current translationX to the dimension value. The left
        // chevron gets the negated value, so a final value of 40 px places them at +40 and -40.
        // `it` here is the animator itself.
        return ValueAnimator.ofFloat(rightChevron.translationX, finalChevronsTranslation).also {
            it.addUpdateListener { _ ->
                rightChevron.translationX = it.animatedValue as Float
                leftChevron.translationX  = - (it.animatedValue as Float)
            }

            it.interpolator = interpolator
            it.duration = 500
            it.startDelay = 300
        }
    }

    override fun toggleLoading(show: Boolean, isSignIn: Boolean) {
        // isSignIn chooses which loading view to change; show true makes it VISIBLE, and false
        // makes it GONE, which also frees its layout space.
        if(isSignIn) loading.visibility = (if(!show)View.GONE else View.VISIBLE)
        else loadingSignUp.visibility  = (if(!show)View.GONE else View.VISIBLE)
    }

    override fun getPresenter(): WelcomePresenter = presenter
    /**
     * The title argument is ignored.
     */
    override fun setTitle(title: String) {}
}
