/*
 * Runs a guest sign-in screen: it inflates and binds its views by hand, animates them in, fills a
 * dial-code spinner from the cached concept's allowed countries and keeps the phone field's digits
 * normalized. An AuthPresenter created in onCreate and started in onViewCreated drives the flow
 * and calls back into the AuthView methods here. When sign-in needs a code, onSignInWithDetails or
 * onSignInRequested registers a fresh SMS retriever receiver, starts SMS user consent and shows a
 * VerifyCodeDialogFragment built from a Bundle of flags and credentials. hideLoading ends the flow
 * by dismissing both code dialogs and handing off by the host activity's type, while onDestroy
 * unregisters the receiver and drops the launchers. The binding is set only in onCreateView, so
 * every method that touches views depends on that call having happened first.
 */
package com.ixravel.auth.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;

import profile.ui.ActionClickListener;
import app.auth.AuthPresenter;
import app.auth.AuthPresenter2;
import app.auth.AuthView;
import app.auth.listeners.AuthActivityFinishAction;
import app.auth.listeners.CountryAdapter;
import app.auth.listeners.EditorDoneListener;
import app.auth.listeners.GuestFragmentArgs;
import app.auth.listeners.GuestMainActivityAction;
import app.auth.listeners.GuestNavigationAction;
import app.auth.listeners.ResultCallback;
import androidx.core.os.BundleKt;
import callbacks.TaskCallbacks;
import callbacks.TrackerTask;
import listeners.ApplyChangesClickListener;
import app.ui.clicks.ClickHandler;
import app.core.AppCache;
import app.core.InputValidator;
import app.errors.AppConfig;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.binding.GuestBinding;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import kotlin.jvm.internal.Reflection;
import listeners.TaskListeners;
import base.BaseFragment;
import app.base.BasePresenter;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import results.ResultHandler;
import app.phoneauth.SmsRetrieverReceiver;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import kotlin.Pair;
import com.google.android.gms.tasks.Task;
import tracking.CartEventTracker;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

public final class GuestFragment extends BaseFragment implements AuthView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned only in onCreateView. Every view access below goes through it, so it is null until
     * the layout has been inflated and bound.
     */
    public GuestBinding binding;
    /**
     * Created in onCreate as an AuthPresenter2 bound to this view and replaceable through
     * setPresenter. onViewCreated starts it, and onSignInWithDetails reads its registration
     * method.
     */
    public AuthPresenter authPresenter;
    /**
     * Navigation arguments are parsed into GuestFragmentArgs on the first getValue(), reading the
     * Bundle through ArgumentsProvider. navigateToNextActivity reads the checkout flag from it,
     * and if the fragment has no arguments that read throws IllegalStateException.
     */
    @NotNull
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(GuestFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Countries offered in the dial-code spinner, in the order the cached concept lists them.
     * Spinner positions index straight into this list.
     */
    @NotNull
    public final ArrayList<AllowedCountries> allowedCountries = new ArrayList<>();
    /**
     * Dial code of the chosen country. The empty string means none has been chosen yet, and
     * setupViews then falls back to the first allowed country.
     */
    @NotNull
    public String dialCode = "";

    /**
     * Spinner position of the chosen country, or -1 when none has been chosen. setupViews moves -1
     * to 0 once the country list is non-empty.
     */
    public int selectedCountryIndex = -1;

    /**
     * Built in onViewCreated only when an activity is attached, so it can stay null.
     */
    @Nullable
    public GoogleSignInClient googleSignInClient;
    /**
     * Code dialog opened by onSignInRequested. onSignInWithDetails checks whether it is showing to
     * choose between dismissing it and starting SMS consent.
     */
    @Nullable
    public VerifyCodeDialogFragment codeDialog;
    /**
     * Code dialog opened by onSignInWithDetails. hideLoading dismisses it together with
     * codeDialog.
     */
    @Nullable
    public VerifyCodeDialogFragment verifyCodeDialog;
    /**
     * Receiver for SMS retriever broadcasts. Each sign-in path unregisters the previous one
     * through releaseSmsReceiver before registering a new one, and onDestroy unregisters the
     * current one.
     */
    @Nullable
    public SmsRetrieverReceiver smsReceiver;

    /**
     * Launchers are registered in field initializers because registerForActivityResult must be
     * called while the fragment is being created, before it reaches the created state.
     */
    @Nullable
    public ActivityResultLauncher<Intent> consentLauncher = registerForActivityResult(
            new StartActivityForResult(), new ResultHandler(this, 11));

    /**
     * Both SMS listeners launch this one with the consent intent the receiver delivers. onDestroy
     * sets it to null.
     */
    @Nullable
    public ActivityResultLauncher<Intent> verifyLauncher = registerForActivityResult(
            new StartActivityForResult(), new com.peldalio.sdk.android.payment.a_2(this, 12));

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        @NotNull final View view = inflater.inflate(R.layout.fragment_guest, container, false);

        // Holds the ID of the view being looked up. Each branch sets it before or after the
        // lookup, so on any miss it names the first required view that is absent. For example, a
        // layout lacking phone_number_prefix reaches the throw below with that ID's resource name.
        int materialButton = R.id.back;
        MaterialButton back = (MaterialButton) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            materialButton = R.id.first_name;
            EditText firstName = (EditText) ViewBindings.findChildViewById(view, R.id.first_name);
            if (firstName != null) {
                materialButton = R.id.first_name_container;
                CardView firstNameContainer = (CardView) ViewBindings.findChildViewById(view, R.id.first_name_container);
                if (firstNameContainer != null) {
                    materialButton = R.id.first_name_error;
                    TextView firstNameError = (TextView) ViewBindings.findChildViewById(view, R.id.first_name_error);
                    if (firstNameError != null) {
                        materialButton = R.id.first_name_label;
                        TextView firstNameLabel = (TextView) ViewBindings.findChildViewById(view, R.id.first_name_label);
                        if (firstNameLabel != null) {
                            materialButton = R.id.google;
                            CardView google = (CardView) ViewBindings.findChildViewById(view, R.id.google);
                            if (google != null) {
                                materialButton = R.id.guest;
                                MaterialButton guest = (MaterialButton) ViewBindings.findChildViewById(view, R.id.guest);
                                if (guest != null) {
                                    // The root itself is cast to ConstraintLayout, so a layout
                                    // with a different root type fails here with
                                    // ClassCastException rather than with the missing-view error.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    TextView or = (TextView) ViewBindings.findChildViewById(view, R.id.or);
                                    if (or != null) {
                                        EditText phoneNumber = (EditText) ViewBindings.findChildViewById(view, R.id.phone_number);
                                        if (phoneNumber != null) {
                                            CardView phoneNumberContainer = (CardView) ViewBindings.findChildViewById(view, R.id.phone_number_container);
                                            if (phoneNumberContainer != null) {
                                                TextView phoneNumberError = (TextView) ViewBindings.findChildViewById(view, R.id.phone_number_error);
                                                if (phoneNumberError != null) {
                                                    TextView phoneNumberLabel = (TextView) ViewBindings.findChildViewById(view, R.id.phone_number_label);
                                                    if (phoneNumberLabel != null) {
                                                        AppCompatSpinner phoneNumberPrefix = (AppCompatSpinner) ViewBindings.findChildViewById(view, R.id.phone_number_prefix);
                                                        if (phoneNumberPrefix != null) {
                                                            TextView tvGoogle = (TextView) ViewBindings.findChildViewById(view, R.id.tvGoogle);
                                                            if (tvGoogle != null) {
                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                if (tvTitle != null) {
                                                                    // The root and all fifteen child views were found,
                                                                    // so the binding is stored for the rest of the
                                                                    // fragment and the root is returned.
                                                                    this.binding = new GuestBinding(constraintLayout, back, firstName, firstNameContainer, firstNameError, firstNameLabel, google, guest, or, phoneNumber, phoneNumberContainer, phoneNumberError, phoneNumberLabel, phoneNumberPrefix, tvGoogle, tvTitle);
                                                                    return constraintLayout;
                                                                }
                                                                materialButton = R.id.tvTitle;
                                                            } else {
                                                                materialButton = R.id.tvGoogle;
                                                            }
                                                        } else {
                                                            materialButton = R.id.phone_number_prefix;
                                                        }
                                                    } else {
                                                        materialButton = R.id.phone_number_label;
                                                    }
                                                } else {
                                                    materialButton = R.id.phone_number_error;
                                                }
                                            } else {
                                                materialButton = R.id.phone_number_container;
                                            }
                                        } else {
                                            materialButton = R.id.phone_number;
                                        }
                                    } else {
                                        materialButton = R.id.or;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of the recorded ID goes into
        // the exception message.
        String missingId = view.getResources().getResourceName(materialButton);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void setupViews() {
        // The animations and the social-login rows need the host activity to be a BaseActivity.
        // Without an attached activity this block is skipped, and the listeners below are still
        // wired.
        if (getActivity() != null) {
            BaseActivity act = (BaseActivity) getActivity();
            Techniques techniques = Techniques.SlideInUp;
            int duration = 300;
            // The second argument steps by 50 per view in layout order: 300 for back and tvTitle,
            // then 350, 400, 450 and 500, and 550 for the guest button.
            act.animateSpringView(techniques, 300, binding.back, 8);
            act.animateSpringView(techniques, duration * 1, binding.tvTitle, 8);
            act.animateSpringView(techniques, duration + 50, binding.firstNameLabel, 8);
            act.animateSpringView(techniques, duration + 100, binding.firstNameContainer, 8);
            act.animateSpringView(techniques, duration + 150, binding.phoneNumberLabel, 8);
            act.animateSpringView(techniques, duration + 200, binding.phoneNumberContainer, 8);
            act.animateSpringView(techniques, duration + 250, binding.guest, 8);

            String socialOption = AppCache.getInstance().getConcept().getSocialLoginOption();

            // An empty option string or exactly "apple" hides both the divider and the Google
            // card. Any other value shows the divider at 600, and shows the card at 650 only if
            // the string contains "google" case-sensitively. For example, "google" shows both,
            // while "facebook" hides the card.
            if (socialOption.length() > 0 && !socialOption.equals("apple")) {
                act.animateSpringView(techniques, duration + 300, binding.or, 8);
                if (StringsKt.contains(socialOption, "google", false)) {
                    act.animateSpringView(techniques, duration + 350, binding.google, 8);
                } else {
                    binding.google.setVisibility(View.GONE);
                }
            } else {
                binding.or.setVisibility(View.GONE);
                binding.google.setVisibility(View.GONE);
            }

        }
        binding.back.setOnClickListener(new ClickHandler(this, 5));

        // Appends the cached list to whatever the field already holds, so the adapter below sees
        // the combined list.
        allowedCountries.addAll(AppCache.getInstance().getConcept().getAllowedCountries());

        if (dialCode.length() == 0 && allowedCountries.size() > 0) {
            // Takes the first allowed country's dial code when no dial code was set earlier.
            dialCode = allowedCountries.get(0).getDialCode();
        }

        // Defaults to the first position only when nothing was chosen, keeping an index the
        // spinner set earlier.
        if (selectedCountryIndex == -1 && allowedCountries.size() > 0) {
            selectedCountryIndex = 0;
        }

        // Keeps dialCode and selectedCountryIndex in step with the spinner. Positions at or beyond
        // the list size are ignored, and clearing the selection changes nothing.
        binding.phoneNumberPrefix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@Nullable AdapterView<?> adapterView, @NotNull View view,
                                       int pos, long id) {
                if (pos < allowedCountries.size()) {
                    dialCode = allowedCountries.get(pos).getDialCode();
                    selectedCountryIndex = pos;
                }
            }

            @Override
            public void onNothingSelected(@Nullable AdapterView<?> adapterView) {
            }
        });

        Context context1 = requireContext();
        // The adapter receives the same list instance, so spinner positions match indexes in
        // allowedCountries.
        CountryAdapter countryAdapter = new CountryAdapter(context1, allowedCountries);
        binding.phoneNumberPrefix.setAdapter(countryAdapter);

        // Caps the typed length at 13 minus the dial code's length without its plus sign, computed
        // once from the dial code current at this point. For example, "+44" leaves 13 - 2 = 11
        // characters, and an empty dial code leaves 13.
        binding.phoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13 - StringsKt.replace(dialCode, "+", "", false).length())});

        TextWatcher tw = new TextWatcher() {
            @Override
            public void afterTextChanged(@NotNull Editable s) {
                // Detaches itself before setText, because setText fires the text watchers again
                // and would otherwise re-enter this method without end. It re-attaches after
                // moving the caret, so later edits are normalized too.
                binding.phoneNumber.removeTextChangedListener(this);
                EditText etPhone = binding.phoneNumber;
                etPhone.setText(InputValidator.normalizeDigits(etPhone.getText().toString()));
                // Moves the caret to the end, using the length of the Editable passed in.
                binding.phoneNumber.setSelection(s.length());
                binding.phoneNumber.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(@NotNull CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(@NotNull CharSequence s, int before, int start, int count) {
            }
        };

        binding.phoneNumber.addTextChangedListener(tw);

        binding.phoneNumber.setOnEditorActionListener(new EditorDoneListener(this, 2));


        binding.guest.setOnClickListener(new ActionClickListener(this, 2));

        binding.google.setOnClickListener(new ApplyChangesClickListener(this, 3));

    }


    /**
     * When codeDialog is showing, it is dismissed and SMS consent is not started. Otherwise a new
     * SMS receiver is registered and user consent is requested. In both cases a
     * VerifyCodeDialogFragment carrying these details is then shown, and a tracker task is queued
     * when the presenter reports a registration method.
     */
    @Override
    public void onSignInWithDetails(boolean guest, @NotNull String customerId,
                                    @NotNull String email, @NotNull String password,
                                    @NotNull String phoneNumber) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissDialogs();
        }

        // A dialog that was never created, never attached or already closed fails these checks.
        // Only a visible one counts as showing.
        if (codeDialog != null && codeDialog.getDialog() != null && codeDialog.getDialog().isShowing()) {
            codeDialog.dismiss();
        } else {
            // A new receiver replaces the field each time; the previous one is unregistered
            // first.
            releaseSmsReceiver();
            smsReceiver = new SmsRetrieverReceiver();
            // Launches verifyLauncher with the consent intent. ActivityNotFoundException is
            // printed and otherwise ignored, and a timeout does nothing.
            smsReceiver.listener = new SmsRetrieverReceiver.SmsListener() {
                @Override
                public void onConsentIntent(@NotNull Intent intent) {
                    try {
                        ActivityResultLauncher<Intent> launcher = verifyLauncher;
                        launcher.launch(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTimeout() {
                }
            };

            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The broadcast permission limits deliveries to senders holding it, and the action
                // is the one SmsRetriever broadcasts.
                IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                activity.registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);

                SmsRetrieverClient client = SmsRetriever.getClient(activity);
                // Passes null as the sender number. The success result is discarded through
                // VoidSuccessCallback, and failures go to the shared TaskCallbacks listener.
                Task task = client.startSmsUserConsent(null);
                task.addOnSuccessListener(VoidSuccessCallback.INSTANCE::invoke);
                task.addOnFailureListener(TaskCallbacks.VERIFY_CONSENT);
            }
        }

        // The guest flag and the credentials come from the caller, while the five screen flags are
        // always false on this path.
        Bundle args = new Bundle();
        args.putBoolean("guest", guest);
        args.putBoolean("order_history", false);
        args.putBoolean("cart", false);
        args.putBoolean("order_type", false);
        args.putBoolean("favorite_home", false);
        args.putBoolean("favorite_menu_item", false);
        args.putString("customer_id", customerId);
        args.putString("email", email);
        args.putString("password", password);
        args.putString("phone_number", phoneNumber);

        verifyCodeDialog = new VerifyCodeDialogFragment();
        verifyCodeDialog.setArguments(args);

        if (verifyCodeDialog != null) {
            verifyCodeDialog.show(getChildFragmentManager(), "VerifyCodeDialogFragment");
        }

        // The tracker task is queued on the tracker's executor only when the presenter reports a
        // non-empty registration method.
        if (authPresenter.getRegistrationMethod().length() > 0) {
            @NotNull String registrationMethod = authPresenter.getRegistrationMethod();
            Context context = requireContext();
            if (context != null) {
                CartEventTracker tracker = CartEventTracker.getInstance();
                tracker.getExecutor().execute(new TrackerTask(tracker, context, registrationMethod, 3));
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated starts the presenter, and onCreate runs earlier in the fragment lifecycle,
        // so creating it here makes it exist in time.
        this.authPresenter = new AuthPresenter2(this);
        // Turns on Facebook SDK debug output and adds app-event logging to its logging behaviors.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }



    @Override
    public void setupTranslations() {
        androidx.emoji2.text.g_2.i("log_in_as_guest_caps", binding.tvTitle);
        androidx.emoji2.text.g_2.i("back", binding.back);
        // Only the hint is set directly, through getTranslationOrDefault, so the English text
        // shows when the key has no translation.
        binding.firstName.setHint(AppCache.getInstance().getTranslationOrDefault("enter_your_firstname_and_lastname", "Enter your first name and last name"));
        androidx.emoji2.text.g_2.i("full_name", binding.firstNameLabel);
        androidx.emoji2.text.g_2.i("phone_number", binding.phoneNumberLabel);
        androidx.emoji2.text.g_2.i("sign_in_as_guest", "SIGN IN AS GUEST", binding.guest);
        androidx.emoji2.text.g_2.i("or", binding.or);
        androidx.emoji2.text.g_2.i("sign_in_with_google", binding.tvGoogle);
    }


    @Override
    public void setupFonts() {

    }



    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on authPresenter having been set in onCreate or setPresenter before the view
        // exists.
        BasePresenter basePresenter = this.authPresenter;
        basePresenter.start();

        if (getActivity() != null) {
            // Adds a request for an ID token for the web client ID from AppConfig, plus the user's
            // email, to the default sign-in options.
            GoogleSignInOptions.Builder b = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            b.requestIdToken(AppConfig.getWebClientId(getActivity()));
            b.requestEmail();
            googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(getActivity(), b.build());
        }
    }


    @Override
    public void setPresenter(AuthPresenter presenter) {
        authPresenter = (AuthPresenter) presenter;
    }

    /**
     * Dismisses any open activity dialogs before showing the message. It does nothing when no
     * activity is attached.
     */
    public void showShortToast(@NotNull String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissDialogs();
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(@NotNull String error) {
        // Shows the message inline under the phone field. An empty string hides that error and
        // returns before any dialogs are dismissed.
        if (error.length() == 0) {
            binding.phoneNumberError.setVisibility(View.GONE);
            return;
        }
        binding.phoneNumberError.setText(error);
        binding.phoneNumberError.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissDialogs();
        }
    }


    /**
     * These handlers are left empty, so these AuthView calls have no effect on this screen.
     */
    @Override
    public void showSnackbar(@NotNull String error) {
    }


    @Override
    public void showDialog(@NotNull String error) {
    }


    @Override
    public void showMessage(@NotNull String success) {
    }


    @Override
    public void showWarning(@NotNull String error) {
        // Shows the message inline under the name field. An empty string hides that error and
        // returns early, just as the phone-field error does.
        if (error.length() == 0) {
            binding.firstNameError.setVisibility(View.GONE);
            return;
        }
        binding.firstNameError.setText(error);
        binding.firstNameError.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissDialogs();
        }
    }


    @Override
    public void showInfo(@NotNull String error) {
    }

    @Override
    public void showPrompt(@Nullable String message) {
    }

    /**
     * Ends sign-in: both code dialogs are dismissed, a translated "signed_in" toast appears, and
     * the host activity's type picks the next step. The three instanceof checks are independent.
     * An activity matching more than one type gets each matching action, and one matching none
     * gets nothing beyond the toast.
     */
    @Override
    public void hideLoading() {
        if (codeDialog != null) {
            codeDialog.dismiss();
        }
        if (verifyCodeDialog != null) {
            verifyCodeDialog.dismiss();
        }

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissDialogs();
            Toast.makeText(getActivity(), AppCache.getInstance().getTranslation("signed_in"), Toast.LENGTH_SHORT).show();
        }

        FragmentActivity mainActivity1 = getActivity() instanceof MainActivity ? getActivity() : null;
        GuestMainActivityAction guestMainActivityAction = new GuestMainActivityAction(this);
        if (mainActivity1 != null) {
            guestMainActivityAction.invoke(mainActivity1);
        }

        FragmentActivity navigationActivity = getActivity() instanceof NavigationActivity ? getActivity() : null;
        GuestNavigationAction guestNavigationAction = new GuestNavigationAction(this);
        if (navigationActivity != null) {
            guestNavigationAction.invoke(navigationActivity);
        }

        FragmentActivity authActivity1 = getActivity() instanceof AuthActivity ? getActivity() : null;
        AuthActivityFinishAction authActivityFinishAction = new AuthActivityFinishAction();
        if (authActivity1 != null) {
            authActivityFinishAction.invoke(authActivity1);
        }
    }

    /**
     * Opens codeDialog for a sign-in with email and password. Unlike onSignInWithDetails, it
     * always dismisses an existing code dialog and always re-registers the SMS receiver. It sends
     * guest as false and an empty phone number.
     */
    @Override
    public void onSignInRequested(@NotNull String customerId, @NotNull String email, @NotNull String password) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissDialogs();
        }

        if (codeDialog != null) {
            codeDialog.dismiss();
        }

        releaseSmsReceiver();
        smsReceiver = new SmsRetrieverReceiver();
        // Same consent listener as on the details path: the intent goes to verifyLauncher.
        smsReceiver.listener = new SmsRetrieverReceiver.SmsListener() {

            @Override
            public void onConsentIntent(@NotNull Intent intent) {
                try {
                    ActivityResultLauncher<Intent> launcher = verifyLauncher;
                    launcher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTimeout() {
            }
        };

        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            activity.registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);

            SmsRetrieverClient client = SmsRetriever.getClient(activity);
            Task task = client.startSmsUserConsent(null);
            // The success result passes through ResultCallback wrapping VoidFailureCallback, which
            // discards it. Failures go to TaskListeners.CODE_CONSENT.
            task.addOnSuccessListener(new ResultCallback(VoidFailureCallback.INSTANCE, 2));
            task.addOnFailureListener(TaskListeners.CODE_CONSENT);
        }

        Bundle args = new Bundle();
        args.putBoolean("guest", false);
        args.putBoolean("order_history", false);
        args.putBoolean("cart", false);
        args.putBoolean("order_type", false);
        args.putBoolean("favorite_home", false);
        args.putBoolean("favorite_menu_item", false);
        args.putString("customer_id", customerId);
        args.putString("email", email);
        args.putString("password", password);
        args.putString("phone_number", "");

        codeDialog = new VerifyCodeDialogFragment();
        codeDialog.setArguments(args);

        if (codeDialog != null) {
            // Uses a different tag from the details path, so the two dialogs can be told apart in
            // the child fragment manager.
            codeDialog.show(getChildFragmentManager(), "CodeDialogFragment");
        }
    }


    @Override
    public void onError(@NotNull String error) {
        // Shows the error through the activity's alert dialog, passing an empty string as the
        // first argument.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showAlertDialog("", error);
        }
    }

    @Override
    public void logEvent(@Nullable String name, @Nullable HashMap<String, String> params,
                         @Nullable String ccy, double valueToSum) {
        // Only params is forwarded. The name, ccy and valueToSum arguments are not used; "Login",
        // an empty string and 0.0 are passed instead.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).logEventAttributesMetric("Login", params, "", 0.0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only while an activity is still attached to supply the Context.
        if (smsReceiver != null) {
            Context context = getActivity();
            if (context != null) {
                context.unregisterReceiver(smsReceiver);
            }
        }
        consentLauncher = null;
        verifyLauncher = null;
    }

    /**
     * Unregisters and forgets the current receiver. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, and that exception is
     * swallowed. Without an attached activity nothing happens, and the old reference stays in the
     * field.
     */
    private void releaseSmsReceiver() {
        FragmentActivity activity = getActivity();
        if (smsReceiver != null && activity != null) {
            try {
                activity.unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            smsReceiver = null;
        }
    }

    /**
     * Returns to the previous destination with the checkout flag from the navigation arguments.
     * For example, checkout true yields {"checkout": true} under the "auth_result" request key.
     * The result is set before navigateUp, so it is stored for the previous destination's
     * listener.
     */
    public static final void navigateToNextActivity(GuestFragment fragment) {
        Pair<String, Boolean>[] args = new Pair[]{new Pair("checkout", ((GuestFragmentArgs) fragment.viewModel.getValue()).checkout)};
        Bundle arguments = BundleKt.bundleOf(args);
        FragmentKt.setFragmentResult(fragment, "auth_result", arguments);
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
