/*
 * Shows a feedback form that pre-fills name, email and phone from a stored customer when there is
 * one, lets the user attach one image, and leaves validation and sending to a presenter. The
 * presenter is created in onCreate and started on every onResume. It reports back through the
 * FeedbackView methods, which set up views and translations, show field errors and show the
 * success dialog. A picked image is decoded, saved as a compressed JPEG in a temp file in the
 * cache directory (kept in imageFile) and previewed with Glide.
 */
package com.ixravel.feedback

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji2.text.g_2
import app.binding.FeedbackBinding
import app.core.AppCache
import app.core.DimensionUtils
import app.core.InputValidator
import app.core.PreferencesStore
import app.feedback.FeedbackClickListener
import app.feedback.FeedbackEditorActionListener
import app.feedback.FeedbackPresenter
import app.feedback.FeedbackPresenterImpl
import app.feedback.FeedbackView
import app.ui.clicks.ClickHandler
import com.bumptech.glide.Glide
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.lahza.app.R
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import com.nguyenhoanglam.imagepicker.model.RootDirectory
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.Customer
import listeners.IndexedClickListener
import java.util.Objects
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import java.util.Locale
import java.util.Random

class FeedbackActivity : BaseActivity(), FeedbackView {
    /**
     * The callback ignores the permission result and always opens the picker. As a field
     * initializer it is registered during construction, before the activity starts, which
     * registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActivityResultCallback<Boolean> { result -> openImagePicker() }
    )
    /**
     * Unlike permissionLauncher, this launcher opens the picker only when the permission is
     * granted.
     */
    val contentLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openImagePicker()
        }
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedbackBinding
    lateinit var feedbackPresenter: FeedbackPresenter
    private lateinit var backButton: MaterialButton
    private lateinit var titleView: TextView
    @JvmField var imageFile: File? = null
    /**
     * Receives the picker's selection. The config caps selection at one image, so only the first
     * entry is used, and an empty result (the user backed out) changes nothing.
     */
    private val imagePickerLauncher: ImagePickerLauncher = registerImagePicker {
        if (it.isNotEmpty()) {
            // ImageDecoder exists from API 28; older devices fall back to MediaStore.getBitmap.
            val bitmap: Bitmap = if (Build.VERSION.SDK_INT >= 28) {
                val source: ImageDecoder.Source =
                    ImageDecoder.createSource(contentResolver, it[0].uri)
                ImageDecoder.decodeBitmap(source)
            } else {
                MediaStore.Images.Media.getBitmap(contentResolver, it[0].uri)
            }
            // Every pick creates a new temp file and replaces the reference; earlier files are not
            // deleted here.
            imageFile = File.createTempFile("IMG_", ".jpg", cacheDir)
            // use closes the stream even if compress throws. Quality 30 on the 0–100 scale trades
            // detail for a small upload.
            FileOutputStream(imageFile).use { out ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    30,
                    out
                )
            }
            // The bitmap is no longer needed once written. The preview below loads from the uri,
            // not from this bitmap.
            bitmap.recycle()
            Glide.with(this).asDrawable().load(it[0].uri)
                .into(binding.image)
            // Swaps the empty placeholder for the image preview.
            binding.imgContainer.visibility = View.VISIBLE
            binding.imageEmptyContainer.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent because setContentView attaches the root.
        binding =
            FeedbackBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // The presenter gets this activity as its FeedbackView. It is only started later, in
        // onResume.
        feedbackPresenter = FeedbackPresenterImpl(this)
    }

    /**
     * Builds the picker's look from the white and accent colors, converted to hex, and takes its
     * titles from the translation cache with English fallbacks. The result arrives in the
     * imagePickerLauncher callback.
     */
    fun openImagePicker() {
        val white = InputValidator.toHexColor(ContextCompat.getColor(this, R.color.white))
        val primary = InputValidator.toHexColor(DimensionUtils.getAccentColor(this))
        val uploadTitle = AppCache.getInstance().getTranslationOrDefault("upload_selected_image", "UPLOAD SELECTED IMAGE")
        val backTitle = AppCache.getInstance().getTranslationOrDefault("back", "Back")
        val albumsTitle = AppCache.getInstance().getTranslationOrDefault("Albums", "Albums")
        val photosTitle = AppCache.getInstance().getTranslationOrDefault("Photos", "Photos")
        val rootDirectory = RootDirectory.DCIM
        val appName = getString(R.string.app_name)
        // Multiple mode is on, but maxSize 1 limits the selection to a single image. The camera
        // option is shown.
        val config = ImagePickerConfig(
            primary,
            primary,
            false,
            white,
            progressIndicatorColor = white,
            selectedIndicatorColor = primary,
            indicatorColor = primary,
            isCameraOnly = false,
            isMultipleMode = true,
            isFolderMode = false,
            isShowNumberIndicator = false,
            isShowCamera = true,
            maxSize = 1,
            doneTitle = "DONE",
            folderTitle = albumsTitle,
            imageTitle = photosTitle,
            uploadTitle = uploadTitle,
            backTitle = backTitle,
            rootDirectory = rootDirectory,
            subDirectory = appName,
            isAlwaysShowDoneButton = false
        )

        imagePickerLauncher.launch(config)
    }

    /**
     * A null presenter leaves the current one in place.
     */
    override fun setPresenter(presenter: FeedbackPresenter?) {
        val newPresenter = presenter as FeedbackPresenter?
        if (newPresenter != null) {
            feedbackPresenter = newPresenter
        }
    }

    /**
     * Pattern shared by the field-error methods: an empty string hides the label, and any other
     * text shows it and dismisses open dialogs. A null argument throws because of !!.
     */
    override fun showNameError(error: String?) {
        if (error!!.isEmpty()) {
            binding.fullNameError.visibility = View.GONE
        } else {
            binding.fullNameError.text = error
            binding.fullNameError.visibility = View.VISIBLE
            dismissDialogs()
        }
    }

    /**
     * Same handling as showNameError, for the email field.
     */
    override fun showEmailError(error: String?) {
        if (error!!.isEmpty()) {
            binding.usernameError.visibility = View.GONE
        } else {
            binding.usernameError.text = error
            binding.usernameError.visibility = View.VISIBLE
            dismissDialogs()
        }
    }

    /**
     * Shown as a dialog with an empty title instead of an inline label.
     */
    override fun showFeedbackError(error: String?) {
        showAlertDialog("", error)
    }

    /**
     * Same handling as showNameError, for the phone field.
     */
    override fun showPhoneError(error: String?) {
        if (error!!.isEmpty()) {
            binding.phoneNumberError.visibility = View.GONE
        } else {
            binding.phoneNumberError.text = error
            binding.phoneNumberError.visibility = View.VISIBLE
            dismissDialogs()
        }
    }

    /**
     * Same handling as showNameError, for the comment field.
     */
    override fun showCommentError(error: String?) {
        if (error!!.isEmpty()) {
            binding.commentError.visibility = View.GONE
        } else {
            binding.commentError.text = error
            binding.commentError.visibility = View.VISIBLE
            dismissDialogs()
        }
    }


    /**
     * Pressing OK finishes the activity, so the form closes after a successful send.
     */
    override fun showSendSuccess(msg: String?) {
        showAlertDialog(
            "",
            msg,
            AppCache.getInstance().getTranslation("ok")
        ) { dialogInterface: DialogInterface?, i: Int -> finish() }
    }


    /**
     * Each !! throws if the toolbar layout lacks the expected id. The cart is set INVISIBLE rather
     * than GONE, so it still takes up space in the toolbar.
     */
    override fun setupViews() {
        val toolbarLayout: CollapsingToolbarLayout =
            binding.appBarLayout.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)!!
        val toolbar: Toolbar = toolbarLayout.findViewById<Toolbar>(R.id.toolbar)!!
        val cart: ConstraintLayout =
            toolbar.findViewById<ConstraintLayout>(R.id.cart)!!
        cart.visibility = View.INVISIBLE

        //setup back button and click listener
        backButton = toolbar.findViewById<MaterialButton>(R.id.back)!!
        backButton.visibility = View.VISIBLE
        // The back and submit buttons use the same listener class with different indexes (0 here,
        // 1 for submit).
        backButton.setOnClickListener(FeedbackClickListener(this, 0))

        //setup screen title
        titleView = toolbar.findViewById<TextView>(R.id.title)!!


        // The result decides three things: whether the stored phone gets a dialing prefix, whether
        // a generated email is filled in, and whether the email field is hidden.
        val isStandAlone: Boolean = Objects.equals(
            AppCache.getInstance().getConceptKey(), "CQcFAwgLDA0"
        )

        if (PreferencesStore.getInstance().hasCustomer()) {
            val customer: Customer = PreferencesStore.getInstance().getCustomer()
            // Joins first and last name with a single space.
            binding.fullName.setText(customer.attributes.firstName + " " + customer.attributes.lastName)
            binding.username.setText(customer.attributes.email)
            var phone = customer.attributes.mobile
            if (isStandAlone && phone.isNotEmpty()) {
                // Drops the first character of the stored mobile and prefixes the concept's
                // dialing code. For example, "0501234567" becomes the dialing code followed by
                // "501234567". An empty mobile is left as it is.
                phone = AppCache.getInstance().getConcept().getDialingCode() + phone.substring(
                    1
                )
            }
            // Run through normalizeDigits before display, as the phone watcher below does for
            // every later edit.
            binding.phoneNumber.setText(InputValidator.normalizeDigits(phone))
            binding.comment.requestFocus()
        } else {
            if (isStandAlone) {
                // The generated address is "dev", the current time in milliseconds, two random
                // letters out of 52, a number from 0 to 999 padded to at least two digits (7 gives
                // "07", 123 stays "123"), then a fixed domain. It fills the email field, which is
                // hidden below in this mode.
                val r = Random()
                val number = String.format(Locale.ENGLISH, "%02d", r.nextInt(1000))
                binding.username.setText(
                    "dev" + System.currentTimeMillis() + "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"[r.nextInt(
                        52
                    )] + "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"[r.nextInt(
                        52
                    )] + InputValidator.normalizeDigits(number) + "@mail.example"
                )
                binding.fullName.requestFocus()
            } else {
                binding.fullName.requestFocus()
            }
        }
        // In standalone mode the email label and input are hidden.
        binding.usernameLabel.visibility = if (isStandAlone) View.GONE else View.VISIBLE
        binding.usernameContainer.visibility = if (isStandAlone) View.GONE else View.VISIBLE
        // Normalizes the phone digits after every edit. The watcher removes itself before setText,
        // which would otherwise fire afterTextChanged again and recurse, then moves the cursor to
        // the end and re-attaches.
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.phoneNumber.removeTextChangedListener(this)
                binding.phoneNumber.setText(InputValidator.normalizeDigits(binding.phoneNumber.text.toString()))
                binding.phoneNumber.setSelection(s.length)
                binding.phoneNumber.addTextChangedListener(this)
            }
        })


        //set edit texts action
        binding.comment.setOnEditorActionListener(FeedbackEditorActionListener(this))
        // The delete and upload-image buttons get shared handlers built with this activity and
        // fixed indexes.
        binding.delete.setOnClickListener(ClickHandler(this, 13))
        binding.uploadImage.setOnClickListener(IndexedClickListener(this, 9))
        binding.submit.setOnClickListener(FeedbackClickListener(this, 1))
    }

    /**
     * Depends on the views assigned in setupViews. The comment hint is read straight from the
     * translation cache, with an English fallback.
     */
    override fun setupTranslations() {
        g_2.i("back", "Back", backButton)
        g_2.i("feedback", titleView)

        g_2.i(
            "feedback_message",
            "We value your opinion, so please tell us about your experience with our app or about your meal.",
            binding.message
        )

        g_2.i("add_an_image_caps", "ADD AN IMAGE", binding.addImageLabel)
        g_2.i("upload_image_caps", "UPLOAD IMAGE", binding.uploadImage)

        g_2.i("full_name", binding.fullNameLabel)
        g_2.i("email_address", binding.usernameLabel)
        g_2.i("phone_number", binding.phoneNumberLabel)

        g_2.i("your_comment", binding.commentLabel)
        binding.comment.hint =
            AppCache.getInstance().getTranslationOrDefault("tell_us_about_your_experience_here", "Tell us about your experience here")

        g_2.i("send_feedback_caps", "SEND FEEDBACK", binding.submit)
    }

    /**
     * No custom fonts are applied on this screen.
     */
    override fun setupFonts() {}
    /**
     * Ignores event, clevertapEvent and mPay. It always logs "LeaveReview" with the given value
     * map, an empty string and an amount of 0.0.
     */
    override fun logEvent(
        event: String?,
        value: HashMap<String?, String?>?,
        clevertapEvent: String?,
        mPay: Double
    ) {
        logEventAttributesMetric("LeaveReview", value, "", 0.0)
    }

    /**
     * Called on every resume, so coming back to the screen starts the presenter again.
     */
    override fun onResume() {
        super.onResume()
        feedbackPresenter.start()
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
