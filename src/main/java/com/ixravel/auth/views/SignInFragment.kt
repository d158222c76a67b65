/*
 * Shows the sign-in form and connects it to an AuthPresenter2 and to a host that handles dialogs,
 * loading, analytics and animation. The host is found in onAttach and the presenter is created in
 * onCreate. In onViewCreated, loginOption is read from the cached concept before presenter.start()
 * runs. The AuthView methods below fill in views, translations, field errors and analytics.
 * loginOption decides whether the username field or the phone field with its country spinner is
 * shown. The concept's socialLoginOption string decides which of the separator, guest and Google
 * buttons appear. Views are reached through a binding that exists only between onCreateView and
 * onDestroyView.
 */
package com.ixravel.auth.views

import android.content.Context
import android.os.Bundle
import android.support.v4.media.c_2
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.emoji2.text.g_2
import app.auth.AuthPresenter
import app.auth.AuthView
import app.auth.AuthPresenter2
import app.auth.listeners.CountryAdapter
import app.auth.listeners.LanguageSelectionListener
import app.binding.LanguageSelectorBinding
import app.binding.SignInBinding
import app.core.AppCache
import app.core.InputValidator
import app.core.LanguageManager
import app.core.PreferencesStore
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.daimajia.androidanimations.library.Techniques
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.lahza.app.R
import com.ixravel.solosdk.api.models.objects.AllowedCountries
import com.ixravel.solosdk.api.models.objects.LoginOption
import listeners.ApplyChangesClickListener
import listeners.IndexedClickListener
import base.AnalyticsHost
import base.AnimationHost
import base.BaseFragment
import base.DialogHost
import base.LoadingHost
import handlers.SignInClickListener
import app.auth.listeners.EditorDoneListener
import app.auth.listeners.ClickHandler
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import java.util.ArrayList
import java.util.HashMap

class SignInFragment : BaseFragment(), AuthView {
    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that can arrive outside that
     * window use binding?, so they do nothing once the view is gone.
     */
    private var binding: SignInBinding? = null
    /**
     * Set in onAttach and cleared in onDestroy. onResume uses listener!!, so it throws if neither
     * the activity nor the parent fragment implements Listener.
     */
    @JvmField var listener: Listener? = null
    @JvmField var presenter: AuthPresenter? = null
    /**
     * Cleared on the first onResume, so the entrance animation runs once per instance. Because the
     * instance is retained, this also holds across configuration changes.
     */
    @JvmField var shouldAnimate = true
    @JvmField var isCountrySelectable = true

    /**
     * Backs the country prefix spinner: spinner position i maps to index i of this list.
     */
    private val allowedCountries = ArrayList<AllowedCountries>()

    /**
     * Empty until setupViews picks the first allowed country. After that it follows the spinner
     * selection.
     */
    private var dialCode = ""
    /**
     * -1 means no country is chosen yet. setupViews sets it to 0 when the list has at least one
     * entry.
     */
    @JvmField var selectedCountryIndex = -1
    @JvmField var forgotPasswordDialog: ForgotPasswordDialogFragment? = null
    @JvmField var rememberLogin = true
    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginOption: LoginOption

    /**
     * The host must implement this together with the dialog, loading, analytics and animation host
     * interfaces, since onAttach casts to it as a whole.
     */
    interface Listener : DialogHost, LoadingHost, AnalyticsHost,
        AnimationHost {
        fun onSignInSuccess(userName: String, signInProvider: String, loginMode: Int)
        fun onSignInWithDetails(forgotPassword: Boolean, id: String, customerId: String, emailOrPhone: String, password: String)
        fun onSignInRequested(email: String, customerId: String, password: String)
        fun onOpenForgotPassword(emailOrPhone: String)
        fun onGuestSignIn()
        fun onSignUp()
        fun onError(msg: String)
    }

    /**
     * Toggles the password row with the field's content and re-sets the field's text after each
     * edit.
     */
    private class PasswordTextWatcher(
        private val binding: SignInBinding,
        private val fragment: SignInFragment,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            with(binding) {
                // An empty password hides both the row and the eye icon; a single character shows
                // them.
                linearLayout2.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                ivHidePassword.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        /**
         * The watcher removes itself before setText and adds itself back afterwards, because
         * setText would otherwise call afterTextChanged again and loop. The cursor is then moved
         * to the end of the edited text.
         */
        override fun afterTextChanged(editable: Editable) {
            fragment.binding?.password?.apply {
                removeTextChangedListener(this@PasswordTextWatcher)
                setText(text.toString())
                setSelection(editable.length)
                addTextChangedListener(this@PasswordTextWatcher)
            }
        }
    }


    /**
     * Inflates the layout and builds SignInBinding by hand from the child views. Any missing id
     * throws at once, naming the resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_sign_in, container, false)

        // Finds a required child view and fails with its resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // cardView2 is not stored in the binding; this lookup only checks that the view exists.
        findRequiredView<CardView>(R.id.cardView2)
        // The arguments are positional, so their order must match the SignInBinding constructor.
        binding = SignInBinding(
            view as ScrollView,
            findRequiredView<TextView>(R.id.forgot_password),
            findRequiredView<CardView>(R.id.google),
            findRequiredView<MaterialButton>(R.id.guest),
            findRequiredView<ImageView>(R.id.ivHidePassword),
            LanguageSelectorBinding.bind(findRequiredView<View>(R.id.language)),
            findRequiredView<LinearLayout>(R.id.linearLayout2),
            findRequiredView<TextView>(R.id.or),
            findRequiredView<EditText>(R.id.password),
            findRequiredView<CardView>(R.id.password_container),
            findRequiredView<TextView>(R.id.password_error),
            findRequiredView<TextView>(R.id.password_label),
            findRequiredView<EditText>(R.id.phone_number),
            findRequiredView<CardView>(R.id.phone_number_container),
            findRequiredView<TextView>(R.id.phone_number_error),
            findRequiredView<TextView>(R.id.phone_number_label),
            findRequiredView<AppCompatSpinner>(R.id.phone_number_prefix),
            findRequiredView<MaterialButton>(R.id.sign_in),
            findRequiredView<TextView>(R.id.tvGoogle),
            findRequiredView<EditText>(R.id.username),
            findRequiredView<CardView>(R.id.username_container),
            findRequiredView<TextView>(R.id.username_error),
            findRequiredView<TextView>(R.id.username_label)
        )
        // The root ScrollView becomes the fragment's view.
        return binding!!.signInLayout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is tried first and the parent fragment second. listener stays null if
        // neither implements Listener.
        listener = context as? Listener
            ?: parentFragment as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its presenter and fields, across configuration changes. Only
        // the view and the binding are rebuilt.
        retainInstance = true
        presenter = AuthPresenter2(this)
    }

    override fun onDestroy() {
        // Cleared so that later listener?. calls become no-ops once the fragment is destroyed.
        listener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the old view hierarchy while the retained instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before presenter.start(). Any AuthView callback made during start that reads
        // loginOption therefore finds it initialised.
        loginOption = AppCache.getInstance().concept.loginOption
        presenter!!.start()
    }

    override fun onPause() {
        super.onPause()
        // Only when no customer is stored, the current entry is passed to setSigninUsername. The
        // value comes from the username field if its container is visible, otherwise from the
        // phone number field.
        if(!PreferencesStore.getInstance().hasCustomer()){
            AppCache.getInstance().setSigninUsername(
                if(binding?.usernameContainer?.visibility == View.VISIBLE)binding?.username?.text.toString() else binding?.phoneNumber?.text.toString())
        }

    }

    override fun onResume() {
        super.onResume()
        if (shouldAnimate) {
            shouldAnimate = false
            binding?.apply {
                usernameLabel.visibility = View.VISIBLE
                // Every login option other than EMAIL uses the phone field.
                if (loginOption != LoginOption.EMAIL){
                    phoneNumberContainer.visibility = View.VISIBLE
                    usernameContainer.visibility = View.GONE
                } else{
                    usernameContainer.visibility = View.VISIBLE
                    phoneNumberContainer.visibility = View.GONE
                }
            }

            // Delays grow by 50 ms per row from 300, so the rows slide in one after another from
            // top to bottom. The language selector comes last at 800.
            listener!!.apply {
                binding?.let {
                    animateSpringView(
                        Techniques.SlideInUp,
                        300,
                        it.usernameLabel,
                        8
                    )
                    animateSpringView(
                        Techniques.SlideInUp,
                        350,
                        if (loginOption != LoginOption.EMAIL) it.phoneNumberContainer else it.usernameContainer,
                        8
                    )
                    animateSpringView(Techniques.SlideInUp, 400, it.passwordLabel, 8)
                    animateSpringView(Techniques.SlideInUp, 450, it.passwordContainer, 8)
                    animateSpringView(Techniques.SlideInUp, 500, it.signIn, 8)
                    animateSpringView(Techniques.SlideInUp, 550, it.forgotPassword, 8)
                    animateSpringView(Techniques.SlideInUp, 800, it.language.container, 8)

                    // An empty option string, or exactly "apple", hides the separator, Google and
                    // guest buttons. Otherwise the separator animates and each button animates
                    // only if its keyword occurs in the string. For example, "google,solo-guest"
                    // shows both buttons, while "google" alone hides the guest button.
                    if (AppCache.getInstance().concept.socialLoginOption.isEmpty() || AppCache.getInstance().concept.socialLoginOption=="apple") {
                        binding?.let { current ->
                            current.or.visibility = View.GONE
                            current.google.visibility = View.GONE
                            current.guest.visibility = View.GONE
                        }
                    } else {
                        animateSpringView(Techniques.SlideInUp, 600, it.or, 8)
                        if (AppCache.getInstance().concept.socialLoginOption.contains("solo-guest")){
                            animateSpringView(Techniques.SlideInUp, 650, it.guest, 8)
                        } else {
                            it.guest.visibility = View.GONE

                        }
                        if (AppCache.getInstance().concept.socialLoginOption.contains("google")){
                            animateSpringView(Techniques.SlideInUp, 700, it.google, 8)
                        }else {
                            binding?.google?.visibility = View.GONE

                        }
                    }

                }
            }
        }
    }

    @JvmField var startTime = 0L

    override fun hideLoading() {
        listener?.hideLoading()
    }

    override fun setupFonts() {
    }

    /**
     * Labels and hints come from AppCache translations with English fallbacks. The username label
     * reads as a phone number label unless loginOption is EMAIL.
     */
    override fun setupTranslations() {
        binding?.apply {
            usernameLabel.text =
                if (loginOption != LoginOption.EMAIL) { AppCache.getInstance().getTranslationOrDefault("phone_number", "PHONE NUMBER") }
                else AppCache.getInstance().getTranslationOrDefault("username_caps", "USERNAME")

            // Hints are lowercased and then capitalized, so "ENTER PHONE NUMBER" becomes "Enter
            // phone number".
            phoneNumber.hint = AppCache.getInstance().getTranslationOrDefault("enter_phone_number_caps", "ENTER PHONE NUMBER").lowercase().capitalize()
            username.hint = AppCache.getInstance().getTranslationOrDefault("enter_mobile_or_email_address", "enter_mobile_or_email_address").lowercase().capitalize()
            g_2.i("phone_number", phoneNumberLabel)
            g_2.i("password", passwordLabel)
            password.hint = AppCache.getInstance().getTranslationOrDefault(
                "please_type_your_password_here",
                "Please type your password here"
            ).lowercase().capitalize()
            androidx.emoji2.text.g_2.i("sign_in", signIn)
            g_2.i("forgot_password", forgotPassword)
            g_2.i("or", or)
            g_2.i("sign_in_as_guest", "SIGN IN AS GUEST", guest)
            g_2.i("sign_in_with_google", "Sign in with Google", signInGoogleText)
        }
    }

    /**
     * Shows the message under the username field, or hides that field when the message is empty.
     * The host's dialogs are dismissed in both cases.
     */
    override fun showDialog(error: String) {
        binding?.apply {
            if (error.isEmpty()) {
                usernameError.visibility = View.GONE
            } else {
                usernameError.text = error
                usernameError.visibility = View.VISIBLE
            }
        }
        listener?.dismissDialogs()
    }

    /**
     * Closes the forgot-password dialog and the host's dialogs first, so only the new alert, which
     * has an empty title, remains.
     */
    override fun showMessage(success: String) {
        forgotPasswordDialog?.dismiss()
        listener?.dismissDialogs()
        listener?.showAlertDialog("", success)
    }

    /**
     * Same pattern as showDialog, but for the password error. Host dialogs are dismissed only
     * while the binding exists, because that call sits inside binding?.apply.
     */
    override fun showWarning(error: String) {
        binding?.apply {
            if (error.isEmpty()) {
                passwordError.visibility = View.GONE
            } else {
                passwordError.text = error
                passwordError.visibility = View.VISIBLE
            }
            listener?.dismissDialogs()
        }
    }

    override fun showSnackbar(error: String) {
    }

    /**
     * The forgot-password request succeeded: shown like showMessage, which closes the dialog.
     */
    override fun showInfo(warning: String) {
        showMessage(warning)
    }

    override fun showError(error: String) {
    }

    /**
     * Host dialogs are dismissed only for a non-empty error. An empty error hides the phone number
     * error.
     */
    override fun showToast(error: String) {
        // The forgot-password dialog, when open, shows the same phone number error.
        forgotPasswordDialog?.setError(error)
        if (error.isNotEmpty()) {
            listener?.dismissDialogs()
        }
        binding?.apply {
            if (error.isEmpty()) {
                phoneNumberError.visibility = View.GONE
            } else {
                phoneNumberError.text = error
                phoneNumberError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The event name, metric time and metric value passed in are not used. The host always
     * receives "Login", the attributes, an empty time and 0.0.
     */
    override fun logEvent(
        eventName: String?,
        attributes: HashMap<String, String>?,
        metricTime: String?,
        metricTimeMs: Double,
    ) {
            listener?.logEventAttributesMetric(
                "Login",
                attributes,
                "",
                0.0
            )
    }

    /**
     * Sets up the social buttons, the field choice, the country spinner, the text watchers, the
     * click handlers and the language selector from the cached concept. Several steps use
     * binding!!, so this must run while the view exists.
     */
    override fun setupViews() {
         val socialLoginOption = AppCache.getInstance().concept.socialLoginOption
        binding?.apply {
            when {
                // An empty option string hides all three social elements.
                socialLoginOption.isEmpty() -> {
                    or.visibility = View.GONE
                    google.visibility = View.GONE
                    guest.visibility = View.GONE
                }

                else -> {
                    // Unlike onResume, "apple" here hides only the separator and leaves the Google
                    // and guest buttons as they are. The keyword checks below only make buttons
                    // visible and never hide them.
                    if (socialLoginOption == "apple") {
                        or.visibility = View.GONE
                    } else {
                        or.visibility = View.VISIBLE
                    }
                    if (socialLoginOption.contains("solo-guest")) {
                        guest.visibility = View.VISIBLE
                    }
                    if (socialLoginOption.contains("google")) {
                        google.visibility = View.VISIBLE
                    }
                }
            }
            when(loginOption){
                LoginOption.EMAIL -> {
                    usernameContainer.visibility = View.VISIBLE
                    phoneNumberContainer.visibility = View.GONE
                    // Pre-fills the field from the "SigninUsername" preference, or with an empty
                    // string if the preference is absent.
                    username.setText(AppCache.getInstance().prefs.getString("SigninUsername", ""))
                }
                else -> {
                    phoneNumberContainer.visibility = View.VISIBLE
                    usernameContainer.visibility = View.GONE
                    phoneNumber.setText(AppCache.getInstance().prefs.getString("SigninUsername", ""))

                }
            }

            // With exactly one allowed country, the spinner loses its background and is disabled,
            // so the prefix cannot be changed.
            if (AppCache.getInstance().concept.allowedCountries.size==1){
                phoneNumberPrefix.background = null
                phoneNumberPrefix.isEnabled=false
            }
                // The list is rebuilt from the concept on each call, so calling setupViews again
                // does not duplicate entries.
                allowedCountries.clear()
                allowedCountries.addAll(AppCache.getInstance().concept.allowedCountries)
                // A dialCode or index that is already set is kept, so a retained instance keeps
                // its earlier choice. The defaults are the first country.
                if(dialCode.isEmpty() && allowedCountries.isNotEmpty())
                    dialCode = allowedCountries[0].dialCode
                if (selectedCountryIndex == -1 && allowedCountries.size > 0)
                    selectedCountryIndex = 0
                // The position indexes allowedCountries directly, which is the same list handed to
                // the adapter.
                phoneNumberPrefix.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            dialCode = allowedCountries[position].dialCode
                            selectedCountryIndex = position
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                phoneNumberPrefix.adapter = CountryAdapter(requireContext(), allowedCountries)
                // The maximum length is 13 minus the number of digits in dialCode as it stands
                // when this line runs. For example, "+971" leaves 13 − 3 = 10 characters.
                phoneNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13 - dialCode.replace("+","").length))

                val phoneNumberWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    // This uses the same remove, set, re-add order as the password watcher so that
                    // the normalised setText does not trigger this callback again. The cursor then
                    // goes to the end of the edited text.
                    override fun afterTextChanged(s: Editable) {
                        val watcher = this
                        binding?.phoneNumber?.apply {
                            removeTextChangedListener(watcher)
                            setText(InputValidator.normalizeDigits(text.toString()))
                            setSelection(s.length)
                            addTextChangedListener(watcher)
                        }
                    }
                }

                // The password watcher shares the current binding with the fragment.
                val passwordWatcher = PasswordTextWatcher(binding!!, this@SignInFragment)

                phoneNumber.addTextChangedListener(phoneNumberWatcher)
                password.addTextChangedListener(passwordWatcher)

                password.setOnEditorActionListener(EditorDoneListener(this@SignInFragment, 0))

                binding?.ivHidePassword?.setOnClickListener(ClickHandler(this@SignInFragment, binding!!, 0))

            binding?.signIn?.setOnClickListener(SignInClickListener(this@SignInFragment, binding!!, 2))
                forgotPassword.setOnClickListener(ApplyChangesClickListener(this@SignInFragment, 4))
                guest.setOnClickListener(app.ui.clicks.ClickHandler(this@SignInFragment, 6))

                google.setOnClickListener(IndexedClickListener(this@SignInFragment, 4))

                // The concept's languages are copied once and checked against the three button
                // codes.
                val tempConcept = AppCache.getInstance().concept
                val tempLanguages = tempConcept.languages.toList()
                tempLanguages.run {
                    binding?.language?.apply {
                        // Shows a language button only when the concept offers a matching, non-empty language
                        fun setFontAndVisibility(button: View, languageCode: String) {
                            // A button is shown only if some concept language equals its code,
                            // ignoring case: "EN-US" matches "en-us". Otherwise the button is
                            // hidden.
                            button.visibility = if (!tempLanguages.firstOrNull { it.equals(languageCode, true) }.isNullOrEmpty()) View.VISIBLE else View.GONE
                        }

                        // Use the helper function for each button
                        setFontAndVisibility(frenchButton, "fr")
                        setFontAndVisibility(englishButton, "en-us")
                        setFontAndVisibility(arabicButton, "ar-sa")
                    }

                }
                // Segment positions map Arabic to 0, French to 1 and any other language to 2. The
                // position is set before LanguageSelectionListener is attached, so this initial
                // selection is not reported to it.
                binding?.language?.apply {
                    (languageGroup as SegmentedButtonGroup).setPosition(
                        when {
                            LanguageManager.getInstance().isArabic() -> 0
                            LanguageManager.getInstance().isFrench() -> 1
                            else -> 2
                        },
                        true
                    )

                    (languageGroup as SegmentedButtonGroup).setOnPositionChangedListener(LanguageSelectionListener(this@SignInFragment, languageGroup as SegmentedButtonGroup, binding!!))

                }
                binding!!.username.requestFocus()
            }
    }

    /**
     * Clears the forgot-password dialog's error before passing the message to the host.
     */
    override fun onError(error: String) {
        forgotPasswordDialog?.setError("")
        listener?.onError(error)
    }

    /**
     * Logs a Firebase "sign_in" event with a customer_id parameter. A null or empty customerId is
     * replaced by the value of c_2.g(). requireContext() throws if the fragment is not attached.
     */
    override fun showPrompt(customerId: String?) {
        requireContext().let {
            val id = if (customerId.isNullOrEmpty()) c_2.g() else customerId
            val bundle = Bundle()
            bundle.putString("customer_id", id)
            FirebaseAnalytics.getInstance(it).logEvent("sign_in", bundle)
        }
    }

    /**
     * Replaces the presenter created in onCreate.
     */
    override fun setPresenter(presenter: AuthPresenter) {
        this.presenter = presenter
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Forwards to the host; nothing happens once the listener has been cleared.
     */
    override fun onSignInRequested(customerId: String, email: String, password: String) {
        listener?.onSignInRequested(customerId, email, password)
    }

    /**
     * Forwards all five values to the host; nothing happens once the listener has been cleared.
     */
    override fun onSignInWithDetails(
        forgotPassword: Boolean,
        customerId: String,
        email: String,
        password: String,
        phoneNumber: String,
    ) {
        listener?.onSignInWithDetails(forgotPassword, customerId, email, password, phoneNumber)
    }

}
