/*
 * Runs the sign-in and registration screen: a tab pager of sign-in and register pages, plus
 * password, Google and Facebook sign-in, all passed to a presenter built with this fragment as its
 * AuthView. The presenter's replies arrive through the show* methods and hideLoading: messages go
 * to the current tab or to the hosting BaseActivity's dialogs. A sign-in request from a tab opens
 * a verification-code dialog and registers an SMS receiver; the consent result is passed back into
 * that dialog. hideLoading closes the dialog and calls navigateAfterLogin, which leaves according
 * to the host activity's type. The presenter is created in onCreate and the binding in
 * onCreateView, and onViewCreated uses both.
 */
package com.ixravel.auth.views

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.media.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager

import com.daimajia.androidanimations.library.Techniques
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.lahza.app.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.verification.views.VerifyCodeDialogFragment

import app.auth.AuthPagerAdapter
import app.auth.AuthPresenter
import app.auth.AuthPresenter2
import app.auth.AuthView
import base.BaseFragment
import app.errors.AppConfig
import androidx.viewbinding.ViewBindings
import app.core.AppCache
import app.core.LanguageManager
import app.core.PreferencesStore
import databinding.FragmentAuthBinding
import app.ui.NullableUtils.ifNotNull
import app.auth.listeners.AuthFragmentArgs
import app.phoneauth.SmsRetrieverReceiver
import app.api.callback.SecurePreferences
import tracking.CartEventTracker

import java.util.HashMap
import java.util.Locale

/**
 * Serves as the presenter's AuthView, as the Facebook login callback, and as the listener that
 * SignInFragment calls for sign-in, guest, sign-up and language actions.
 */
class AuthFragment :
    BaseFragment(), AuthView, FacebookCallback<LoginResult>,
    SignInFragment.Listener {

    /**
     * Stays null until setupViews runs; the show* methods that dereference it with !! depend on
     * that having happened.
     */
    private var pagerAdapter: AuthPagerAdapter? = null
    /**
     * Assigned only in onCreateView, and only when the close button, tab layout and view pager are
     * all found.
     */
    private lateinit var binding: FragmentAuthBinding
    /**
     * Created in onCreate and replaceable through setPresenter; onViewCreated calls start on
     * whichever instance is set.
     */
    lateinit var authPresenter: AuthPresenter
    /**
     * Holds the most recent code dialog; hideLoading dismisses it, and the SMS consent launcher
     * writes received messages into it.
     */
    private var verifyCodeDialog: VerifyCodeDialogFragment? = null

    private var smsReceiver: SmsRetrieverReceiver? = null

    private val authArgs: AuthFragmentArgs by navArgs()
    /**
     * Read once by setupViews to pick the first tab, then set to false, so any later setupViews
     * call on this instance opens tab 1.
     */
    private var startOnFirstTab = true

    /**
     * Registered with LoginManager in onViewCreated, so Facebook results are delivered to
     * onSuccess, onCancel and onError here.
     */
    private val callbackManager = CallbackManagerImpl()
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Created as a field initializer because activity result launchers must be registered before
     * the fragment is created; onDestroy sets it to null.
     */
    private var googleSignInLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // getResult throws ApiException when Google sign-in fails or is cancelled, and the
                // catch only closes the loading dialog.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
                // A missing email or ID token is passed on as an empty string, not as null.
                authPresenter.signInUser(account.email ?: "", account.idToken ?: "")
            } catch (e: ApiException) {
                dismissDialogs()
            }
        }
    /**
     * Gets the result of the consent intent that the SMS receiver hands to startSmsRetriever's
     * listener.
     */
    private var smsConsentLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // The message is used only when the user allowed it and it is present; any other
            // result is dropped.
            if (result.resultCode == Activity.RESULT_OK && message != null) {
                verifyCodeDialog?.setSmsMessage(message)
            }
        }

    /**
     * Starts the SMS receiver before the code dialog appears, so the receiver is registered while
     * the dialog is open.
     */
    override fun onSignInRequested(customerId: String, email: String, password: String) {
        dismissDialogs()
        startSmsRetriever()
        // Same keys as onSignInWithDetails, but guest is false here and phone_number is left
        // blank.
        val args = Bundle()
        args.putBoolean("guest", false)
        args.putBoolean("order_history", false)
        args.putBoolean("cart", false)
        args.putBoolean("order_type", false)
        args.putBoolean("favorite_home", false)
        args.putBoolean("favorite_menu_item", false)
        args.putString("customer_id", customerId)
        args.putString("email", email)
        args.putString("password", password)
        args.putString("phone_number", "")
        verifyCodeDialog = VerifyCodeDialogFragment().apply {
            arguments = args
        }
        verifyCodeDialog!!.show(childFragmentManager, "VerifyCodeDialogFragment")
        // Registration is tracked only when the presenter has a registration method set.
        if (authPresenter.registrationMethod.isNotEmpty()) {
            requestSmsVerification(authPresenter.registrationMethod)
        }
    }

    /**
     * Same steps as onSignInRequested, except that guest and phone number come from the caller.
     */
    override fun onSignInWithDetails(
        guest: Boolean, customerId: String, email: String, password: String, phoneNumber: String
    ) {
        dismissDialogs()
        startSmsRetriever()

        val args = Bundle()
        args.putBoolean("guest", guest)
        args.putBoolean("order_history", false)
        args.putBoolean("cart", false)
        args.putBoolean("order_type", false)
        args.putBoolean("favorite_home", false)
        args.putBoolean("favorite_menu_item", false)
        args.putString("customer_id", customerId)
        args.putString("email", email)
        args.putString("password", password)
        args.putString("phone_number", phoneNumber)

        verifyCodeDialog = VerifyCodeDialogFragment().apply {
            arguments = args
        }
        verifyCodeDialog!!.show(childFragmentManager, "VerifyCodeDialogFragment")

        if (authPresenter.registrationMethod.isNotEmpty()) {
            requestSmsVerification(authPresenter.registrationMethod)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets this fragment as its view before any view exists; onViewCreated calls
        // start on it later.
        authPresenter = AuthPresenter2(this)
        // The signIn navigation argument chooses the opening tab: true opens tab 0 and false opens
        // tab 1.
        startOnFirstTab = settings.signIn
        // Facebook SDK debug mode and app-event logging are switched on each time this fragment is
        // created.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only the latest receiver; earlier ones were already unregistered by
        // startSmsRetriever.
        if (smsReceiver != null && activity != null) {
            activity!!.unregisterReceiver(smsReceiver)
        }
        googleSignInLauncher = null
        smsConsentLauncher = null
    }

    /**
     * Builds the binding by hand. id records which required view was not found, so the exception
     * names the first one missing. For example, if close is found but tab_layout is not, id
     * becomes R.id.tab_layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_auth, container, false)
        var id = R.id.close
        val close = ViewBindings.findChildViewById<View>(rootView, R.id.close) as AppCompatImageButton?
        if (close != null) {
            val root = rootView as ConstraintLayout
            val tabLayout = ViewBindings.findChildViewById<View>(rootView, R.id.tab_layout) as TabLayout?
            if (tabLayout != null) {
                val viewPager = ViewBindings.findChildViewById<View>(rootView, R.id.view_pager) as ViewPager?
                if (viewPager != null) {
                    // The root layout is passed twice, once as the binding root and once for its
                    // own field.
                    binding = FragmentAuthBinding(
                        root,
                        close,
                        root,
                        tabLayout,
                        viewPager
                    )
                    return root
                }
                id = R.id.view_pager
            } else {
                id = R.id.tab_layout
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissDialogs()
        binding.tabLayout.setBackgroundResource(R.color.page_background_color)
        // Runs after the binding exists, so presenter callbacks that reach the tabs have views to
        // use.
        authPresenter.start()

        LoginManager.getInstance().registerCallback(callbackManager, this)

        // The Google client is built only while attached. onSignUp uses it with !!, so it needs
        // this step to have run.
        if (activity != null) {
            val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppConfig.getWebClientId(requireActivity()))
                .requestEmail().build()

            googleSignInClient =
                GoogleSignIn.getClient(requireActivity(), signInOptions)
        }
    }

    override fun setupTranslations() {
    }

    override fun setupFonts() {
    }

    override fun setupViews() {
        animateSpringView(
            Techniques.SlideInUp,
            250L,
            binding.tabLayout,
            8
        )

        pagerAdapter = AuthPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // For example, with the signIn argument false the pager opens on index 1, the second tab.
        binding.viewPager.currentItem = if (startOnFirstTab) 0 else 1
        startOnFirstTab = false
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Each page selection tells the adapter its data changed, so the pager asks it
                // again about its pages.
                pagerAdapter!!.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.close.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Each call creates a new receiver in place of the one before, which is unregistered first;
     * onDestroy unregisters the latest.
     */
    fun startSmsRetriever() {
        // Unregisters the previous receiver. runCatching absorbs the exception when that receiver
        // was never registered, for example because no activity was attached at the time.
        smsReceiver?.let { runCatching { activity?.unregisterReceiver(it) } }
        smsReceiver = SmsRetrieverReceiver().apply {
            listener = object : SmsRetrieverReceiver.SmsListener {
                override fun onConsentIntent(intent: Intent) {
                    try {
                        // The consent intent goes to smsConsentLauncher. A missing handler
                        // activity is only printed.
                        smsConsentLauncher?.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }

                override fun onTimeout() {
                }
            }
        }

        // A receiver is created even when detached, but registering it and starting consent both
        // need an activity.
        val activity: Activity = getActivity() ?: return
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SEND_PERMISSION means only broadcasters holding that permission can reach this
        // receiver.
        activity.registerReceiver(
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )

        val client = SmsRetriever.getClient(activity)
        // With a null sender, consent is requested for messages from any sender number.
        val task = client.startSmsUserConsent(null)
        task.addOnSuccessListener {
        }
        task.addOnFailureListener {
            // Failed to start user consent API
        }
    }

    override fun onGuestSignIn() {
        // Registered before navigating to the guest screen. It clears itself on its first result,
        // so it runs once, and it continues to navigateAfterLogin only if a customer is now
        // stored.
        setFragmentResultListener("auth_result") { key, bundle ->
            clearFragmentResultListener("auth_result")

            if (PreferencesStore.getInstance().hasCustomer()) {
                navigateAfterLogin()
            }
        }

        val navController: NavController = findNavController()
        val checkout: Boolean = settings.checkout

        // Navigates only when the current destination has the guest action and the action's target
        // is in the graph. With no current destination, nothing happens.
        navController.currentDestination?.let {
            val action = it.getAction(R.id.action_auth_to_guest)
            if (action != null) {
                val destinationId = action.destinationId
                var navGraph: NavGraph? = null

                // A NavGraph destination is searched directly; any other destination is searched
                // through its parent graph.
                if (it is NavGraph) {
                    navGraph = it
                } else {
                    navGraph = it.parent
                }
                if (destinationId != 0 && navGraph != null && navGraph.findNode(destinationId) != null
                ) {
                    val arguments = Bundle()
                    arguments.putBoolean("checkout", checkout)
                    navController.navigate(R.id.action_auth_to_guest, arguments, null as NavOptions?)
                }
            }
        }
    }

    /**
     * Logs a sign_in analytics event only while the parent fragment manager has not saved its
     * state. A null or empty customerId is replaced by another value before logging.
     */
    override fun showPrompt(customerId: String?) {
        val stateSaved = parentFragmentManager.isStateSaved

        if (!stateSaved) {
            val context = requireContext()
            if (context != null) {
                val text = if (customerId.isNullOrEmpty()) c_2.g() else customerId
                val args = Bundle()
                args.putString("customer_id", text)
                val analytics = FirebaseAnalytics.getInstance(context)
                analytics.logEvent("sign_in", args)
            }
        }
    }

    override fun onError(error: FacebookException) {
        dismissDialogs()
        val lastError = error.message
        // Uses the exception message when there is one, otherwise the translated facebook_error
        // text.
        showShortToast(lastError ?: AppCache.getInstance().getTranslation("facebook_error"))
    }

    override fun onSignInSuccess(username: String, password: String, method: Int) {
        showLoadingDialog()
        authPresenter.signInWithPassword(username, password, method)
    }

    /**
     * Signs out of the previous Google session, then launches the sign-in intent; its result
     * reaches googleSignInLauncher.
     */
    override fun onSignUp() {
        showLoadingDialog()
        googleSignInClient!!.signOut()
        showLoadingDialog()
        val intent = googleSignInClient!!.signInIntent
        googleSignInLauncher!!.launch(intent)
    }

    /**
     * Passed on only when the current tab is a RegisterFragment. Dialogs are dismissed only for a
     * non-empty message.
     */
    override fun showWarning(error: String) {
        val baseFragment = pagerAdapter!!.getItem(binding.viewPager.currentItem) as BaseFragment
        if (baseFragment is RegisterFragment) {
            baseFragment.showWarning(error)
        }
        if (error.isNotEmpty()) {
            dismissDialogs()
        }
    }

    /**
     * Routed like showWarning: only a RegisterFragment tab receives it, and only a non-empty
     * message closes the dialogs.
     */
    override fun showSnackbar(error: String) {
        val baseFragment = pagerAdapter!!.getItem(binding.viewPager.currentItem) as BaseFragment
        if (baseFragment is RegisterFragment) {
            baseFragment.showSnackbar(error)
        }
        if (error.isNotEmpty()) {
            dismissDialogs()
        }
    }

    /**
     * showError, showInfo and onError all route here, always with an empty title.
     */
    override fun showAlertDialog(title: String, success: String) {
        if (activity != null) {
            (activity as BaseActivity).showAlertDialog("", success)
        }
    }

    override fun showError(error: String) {
        showAlertDialog("", error)
    }

    /**
     * A refused request (sign-in, registration, social sign-in) or an error forwarded by a tab.
     */
    override fun onError(errorMessage: String) {
        dismissDialogs()
        showAlertDialog("", errorMessage)
    }

    override fun showInfo(success: String) {
        showAlertDialog("", success)
    }

    /**
     * A SignInFragment tab shows the text as a warning, and a RegisterFragment tab as a message.
     */
    override fun showMessage(error: String) {
        val fragment: Fragment?
        if (pagerAdapter == null) {
            fragment = null
        } else {
            fragment = pagerAdapter!!.getItem(binding.viewPager.currentItem)
        }
        val baseFragment = fragment as BaseFragment
        if (baseFragment is SignInFragment) {
            baseFragment.showWarning(error)
        } else if (baseFragment is RegisterFragment) {
            baseFragment.showMessage(error)
        }
        if (error.isNotEmpty()) {
            dismissDialogs()
        }
    }

    /**
     * Only SignInFragment and RegisterFragment tabs receive the toast; the dialogs close only for
     * non-empty text.
     */
    override fun showToast(error: String) {
        val baseFragment = pagerAdapter!!.getItem(binding.viewPager.currentItem) as BaseFragment
        if (baseFragment is RegisterFragment) {
            baseFragment.showToast(error)
        } else if (baseFragment is SignInFragment) {
            baseFragment.showToast(error)
        }
        if (error.isNotEmpty()) {
            dismissDialogs()
        }
    }

    /**
     * Closes any dialog before the toast. Nothing is shown when detached.
     */
    fun showShortToast(message: String) {
        dismissDialogs()
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The current tab must implement AuthView, because the cast is unchecked.
     */
    override fun showDialog(error: String) {
        (pagerAdapter!!.getItem(binding.viewPager.currentItem) as AuthView).showDialog(error)
        if (error.isNotEmpty()) {
            dismissDialogs()
        }
    }

    override fun showLoadingDialog() {
        if (activity != null) {
            (activity as BaseActivity).showLoadingDialog()
        }
    }

    override fun animateSpringView(
        technique: Techniques, animDuration: Long, trigger: View?, repeatCount: Int
    ) {
        // Animation is delegated to the hosting BaseActivity, which is called with a repeat count
        // of 8.
        if (activity != null) {
            (activity as BaseActivity).animateSpringView(
                technique, animDuration, trigger, 8
            )
        }
    }

    override fun logEvent(
        eventName: String?,
        params: HashMap<String, String>?,
        appsFlyerEventName: String?,
        revenue: Double
    ) {
        // Sends the event name and params to the host's logEventAttributesMetric, with an empty
        // name and zero revenue.
        if (activity != null) {
            (activity as BaseActivity).logEventAttributesMetric(eventName, params, "", 0.0)
        }
    }

    override fun logEventAttributesMetric(
        method: String?, params: HashMap<String, String>?,
        eventName: String?, revenue: Double
    ) {
        // Every call is logged under the name Login with the given params, whatever method is
        // passed in.
        if (activity != null) {
            (activity as BaseActivity).logEventAttributesMetric("Login", params, "", 0.0)
        }
    }

    override fun dismissDialogs() {
        if (activity != null) {
            (activity as BaseActivity).dismissDialogs()
        }
    }

    /**
     * A cancelled Facebook login shows the same translated facebook_error toast as a failure
     * without a message.
     */
    override fun onCancel() {
        dismissDialogs()
        val cache = AppCache.getInstance()
        showShortToast(cache.getTranslation("facebook_error"))
    }

    /**
     * Switches the app language. It stores and logs the setting (for example, "ar" is logged as
     * "AR"), applies the locale, saves the locale tag, cancels pending requests, then restarts
     * AuthActivity and finishes this one.
     */
    override fun onOpenForgotPassword(language: String) {
        showLoadingDialog()
        val params = HashMap<String, String>()
        LanguageManager.getInstance().setLanguageSetting(language)
        params.put("ChangeLanguage", language.uppercase(Locale.getDefault()))
        logEvent("ChangeLanguage", params, "", 0.0)
        LanguageManager.getInstance().applyLanguage(context)
        val config = Configuration()
        config.locale = Locale(language)
        resources.updateConfiguration(config, resources.displayMetrics)

        SecurePreferences.getInstance().setLanguage(LanguageManager.getInstance().localeTag)
        authPresenter.cancelRequests()
        if (activity != null) {
            startActivity(Intent(activity, AuthActivity::class.java))
            activity!!.finish()
        }
    }

    /**
     * Each host type that matches runs its own branch. MainActivity refreshes its views, then
     * MainActivity and NavigationActivity post the result and navigate up. AuthActivity finishes
     * with RESULT_OK.
     */
    fun navigateAfterLogin() {
        if (activity != null) {
            ifNotNull(activity as? MainActivity) {
                // The drawer follows the customer signed in here, as after the sign-in screen.
                it.setupViews()
                navigateAfterAuth(this@AuthFragment)
            }
        }
        if (activity != null) {
            ifNotNull(activity as? NavigationActivity) {
                navigateAfterAuth(this@AuthFragment)
            }
        }
        if (activity != null) {
            ifNotNull(activity as? AuthActivity) {
                it.setResult(Activity.RESULT_OK, Intent())
                it.finish()
            }
        }
    }

    /**
     * The presenter calls this when sign-in completes. It closes the code dialog, clears the
     * stored sign-in username and leaves the screen.
     */
    override fun hideLoading() {
        if (verifyCodeDialog != null) {
            verifyCodeDialog!!.dismiss()
        }
        AppCache.getInstance().setSigninUsername("")
        dismissDialogs()
        navigateAfterLogin()
    }

    override fun onSuccess(loginResult: LoginResult) {
        val accessToken = loginResult.accessToken
        val token = accessToken.token
        // The Graph request asks only for the email field and runs asynchronously. Its callback
        // passes the email, or an empty string when none comes back, together with the access
        // token.
        val request = GraphRequest.newMeRequest(accessToken) { jsonObject, _ ->
            authPresenter.signInWithFacebook(jsonObject?.optString("email") ?: "", token)
        }
        val parameters = Bundle()
        parameters.putString("fields", "email")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Gives read access to this screen's navigation arguments.
     */
    private val settings: AuthFragmentArgs
        get() = authArgs

    override fun setPresenter(presenter: AuthPresenter) {
        authPresenter = presenter
    }

    /**
     * Records a registration through CartEventTracker's executor, off the calling thread;
     * registrationMethod must not be null.
     */
    private fun requestSmsVerification(registrationMethod: String?) {
        val context = requireContext()
        val method = registrationMethod!!
        if (context != null) {
            val tracker = CartEventTracker.getInstance()
            tracker.executor.execute {
                tracker.trackRegistration(context, method)
            }
        }
    }

    private fun navigateAfterAuth(fragment: AuthFragment) {
        // Builds the result from four navigation arguments and posts it under auth_result, the
        // same key the listener in onGuestSignIn waits for, before navigating up.
        val bundle = bundleOf(
            Pair("history", fragment.settings.history),
            Pair("account", fragment.settings.account),
            Pair("curbside", fragment.settings.curbside),
            Pair("checkout", fragment.settings.checkout)
        )
        fragment.setFragmentResult("auth_result", bundle)
        fragment.findNavController().navigateUp()
    }

    companion object {
        const val defaultValue = 0
        const val DEFAULT_INDEX = 0
    }
}
