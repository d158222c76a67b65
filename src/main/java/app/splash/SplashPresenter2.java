/*
 * Drives the splash screen's startup sequence. start configures Remote Config, then either goes
 * straight to the rooted-device check when running in the foreground with cached translations, or
 * downloads translations and content through an Rx chain whose subscription is held in
 * disposables. getApplication requests the application record. ApplicationCallback caches the
 * record with its concept, colours and ids, may stop at a force-update prompt, and otherwise
 * requests sliders, whose SliderCallback calls proceed. proceed resets per-session order and
 * coupon state, refreshes the local menu tables, and either registers the device for a first
 * language choice or tells the view to navigate. The view is cast to SplashActivity throughout, so
 * any other SplashScreen implementation fails at those casts.
 */
package app.splash;

import android.content.SharedPreferences;
import android.os.Handler;

import app.analytics.AnalyticsHolder;
import app.api.callback.ApiCallback;
import app.api.callback.ApiResultCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SecurePreferences;
import app.network.ApiClient;
import app.api.CustomerApi;
import app.api.client.PaymentGatewayManager;
import app.api.service.CmsApi;
import network.ApiConstants;
import app.config.FeatureFlags;
import app.consumers.SizeSelectionListener;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.DeviceResponseParser;
import app.core.LanguageManager;
import app.core.MenuHelper;
import app.core.PreferencesStore;
import app.order.menu.MenuSyncTask;
import app.errors.AppConfig;
import app.errors.AppUtils;
import app.functions.ResultMapper;
import app.functions.ServiceCallable;
import app.handlers.ErrorHandler;
import app.mappers.ModifierMapping;
import app.ui.tasks.ScheduledTask;

import com.google.gson.reflect.TypeToken;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.AndroidForceUpdate;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.ForceUpdate;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.splash.SplashActivity;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashPresenter2 implements SplashPresenter {
   public final SplashScreen view;
   /**
    * Set by showLoading and read in start to decide whether cached translations can be reused.
    */
   public boolean isForeground;
   /**
    * Holds the translations and content subscription started in start.
    */
   public io.reactivex.disposables.CompositeDisposable disposables;
   /**
    * Assigned in start to the Remote Config singleton.
    */
   public com.google.firebase.remoteconfig.FirebaseRemoteConfig repository;

   /**
    * Registers itself on the view, which must be a SplashActivity, so the activity can call back
    * into this presenter.
    */
   public SplashPresenter2(SplashScreen view) {
      new ArrayList<>();
      this.disposables = new io.reactivex.disposables.CompositeDisposable();
      this.view = view;
      ((SplashActivity) view).presenter = this;
   }

   @Override
   public final void start() {
      ((SplashActivity) this.view).setupViews();
      ((SplashActivity) this.view).animateAndStart(true, null);
      this.repository = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
      com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder settingsBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
      // A zero minimum interval lets every Remote Config fetch go to the server instead of reusing
      // recently fetched values.
      settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
      com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings = settingsBuilder.build();
      com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = this.repository;
      remoteConfig.setConfigSettingsAsync(settings);
      (new Handler()).post(new ScheduledTask(this, 11));
      // When in the foreground with translations already in prefs, both downloads are skipped and
      // the flow goes straight to the rooted-device check; otherwise translations and content are
      // fetched.
      if (this.isForeground && AppCache.getInstance().prefs.getString("Translations", null) != null) {
         ((SplashActivity) this.view).checkRootedDevice();
      } else {
         String contentUri;
         if (AppCache.getInstance().getApplication() != null) {
            contentUri = AppCache.getInstance().getApplication().getAttributes().getContentUri();
         } else {
            contentUri = "";
         }

         String contentUrl = contentUri;
         // An empty content URI, including the case with no cached application, falls back to a
         // versioned CDN file built as cdnUrl, then "content/", the region, "app-", the app
         // version and ".json".
         if (contentUri.isEmpty()) {
            contentUrl = (new StringBuilder(ApiConstants.cdnUrl)).append("content/").append(FeatureFlags.getRegion()).append("app-").append(AppConfig.getVersion()).append(".json").toString();
         }

         // Translations always come from one fixed CDN file under the same region folder.
         String translationsUrl = (new StringBuilder(ApiConstants.cdnUrl)).append("content/").append(FeatureFlags.getRegion()).append("solo-app2.json").toString();
         io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
         ServiceCallable translationsCallable = new ServiceCallable(this, translationsUrl, 7);
         io.reactivex.Single translationsSource = io.reactivex.Single.fromCallable(translationsCallable);
         ModifierMapping responseMapper = ModifierMapping.RESPONSE_MAPPER;
         ResultMapper contentLoader = new ResultMapper(this, contentUrl);
         SizeSelectionListener onResult = new SizeSelectionListener(this, 17);
         ErrorHandler onFailure = new ErrorHandler(this, 13);
         // Translations are fetched first and mapped by RESPONSE_MAPPER, then flatMapped into the
         // content load for contentUrl; the two handlers receive the final result or an error from
         // either step.
         io.reactivex.disposables.Disposable resultObserver = translationsSource.map(responseMapper).flatMap(contentLoader).subscribe(onResult, onFailure);
         // Added to disposables so the subscription is tracked together with the presenter.
         compositeDisposable.add(resultObserver);
      }

   }

   @Override
   public final void getApplication() {
      AppCache.getInstance().getColorMain();
      // A fresh ApplicationCallback drives the rest of the splash flow from the response.
      ApiClient.getInstance().getApplication(new SplashPresenter2.ApplicationCallback(this));
   }

   /**
    * Runs on its own single-thread executor. If the current application has no cached menu
    * categories, it downloads the menu and hands the JSON to MenuSyncTask; otherwise it clears the
    * cached menu tables first. Requires AppCache to already hold an application.
    */
   public final void refreshLocalData() {
      final AppDatabase database = AppDatabase.getInstance();
      // Read on the calling thread before the executor starts, so the worker uses this id even if
      // the cached application is replaced meanwhile.
      final String applicationId = AppCache.getInstance().getApplication().getId();
      (Executors.newSingleThreadExecutor()).execute(new Runnable() {
         @Override
         public final void run() {
            // When the check returns true, seven per-application tables are cleared and the method
            // runs again, so the next pass takes the fetch branch. If the clear does not change
            // the check, this recursion never ends.
            if (!database.menuCategoryEntityDao().hasCategories(applicationId)) {
               String menuUrl = MenuHelper.getMenuUrl();
               CustomerApi.getInstance().get(menuUrl, new ApiResultCallback() {
                  @Override
                  public final void onSuccess(okhttp3.Headers headers, Object response) {
                     try {
                        // Saved before parsing, so the header value is stored even if the body
                        // then fails to parse.
                        if (headers.names().contains("last-modified")) {
                           AppCache.getInstance().setMenuCdnLastModified(headers.get("last-modified"));
                        }

                        JSONObject menuJson = new JSONObject(response.toString());
                        Executor executor = Executors.newSingleThreadExecutor();
                        AppDatabase menuDatabase = AppDatabase.getInstance();
                        // Parsing and storing the menu happen in MenuSyncTask on a separate
                        // executor, away from the HTTP callback.
                        executor.execute(new MenuSyncTask(SplashPresenter2.this, menuJson, menuDatabase));
                     } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed body reuses the error path with an empty string; that is not
                        // a JSONObject, so the generic message is shown in an alert.
                        this.onError("");
                     }

                  }

                  @Override
                  public final void onError(Object error) {
                     AppUtils.logError(error.toString());
                     String fallback = AppCache.getInstance().getTranslation("an_error_occurred");
                     // Errors that are not JSON bodies fall back to the generic message
                     String message = error instanceof JSONObject ? ApiErrorParser.parse((JSONObject) error, fallback, null) : fallback;
                     ((SplashActivity) SplashPresenter2.this.view).showAlertDialog("", message);
                  }
               });
            } else {
               database.allergenDao().deleteByApplicationId(applicationId);
               database.ingredientDao().deleteByApplicationId(applicationId);
               database.modifierGroupDao().deleteByApplicationId(applicationId);
               database.modifierItemDao().deleteByApplicationId(applicationId);
               database.menuItemDbDao().deleteByApplicationId(applicationId);
               database.menuCategoryEntityDao().deleteByApplicationId(applicationId);
               database.menuItemEntityDao().deleteByApplicationId(applicationId);
               SplashPresenter2.this.refreshLocalData();
            }

         }
      });
   }

   public final void proceed() {
      (Executors.newSingleThreadExecutor()).execute(new Runnable() {
         @Override
         public final void run() {
            AppDatabase database = AppDatabase.getInstance();
            // Stores and facilities are cleared in the background, concurrently with the rest of
            // proceed.
            database.storeDao().deleteAll();
            database.facilityDao().deleteAll();
         }
      });
      AppCache.getInstance().setUpsell2(true);
      SharedPreferences.Editor editor = AppCache.getInstance().prefs.edit();
      // An empty different_menu_id is written on every pass through proceed.
      editor.putString("different_menu_id", "");
      editor.apply();
      // Order type, store and delivery details are kept only when order-type menus exist and the
      // cart has items; an empty cart, for example, always resets them.
      if (!AppCache.getInstance().hasOrderTypeMenus() || AppCache.getInstance().getCartItemCount() == 0) {
         AppCache.getInstance().setOrderType(OrderType.NONE);
         AppCache.getInstance().setOrderStore(null);
         AppCache.getInstance().setCurbsideCar(null);
         AppCache.getInstance().setOrderAddress(null);
         AppCache.getInstance().setOrderDeliveryAddress(null);
         AppCache.getInstance().setOrderDeliveryLatitude(null);
         AppCache.getInstance().setOrderDeliveryLongitude(null);
         AppCache.getInstance().setOrderDeliveryTelephone(null);
         AppCache.getInstance().setOrderDeliveryLabel(null);
         AppCache.getInstance().setOrderDeliveryInstructions(null);
      }

      // Payment, coupon and campaign selections are reset every time, whatever the cart holds.
      AppCache.getInstance().setOrderPayment(PaymentType.NONE);
      AppCache.getInstance().setCouponCode(null);
      AppCache.getInstance().setCouponName(null);
      AppCache.getInstance().setCouponMenuItem(null);
      AppCache.getInstance().setCouponToAdd(null);
      AppCache.getInstance().setCampaignPromo(null);
      AppCache.getInstance().setDigitalCoupons("");
      AppCache.getInstance().setCampaignPromotion(null);
      AppCache.getInstance().setCampaignPromotionMenuItem(null);
      AppCache.getInstance().setCampaignToAdd(null);
      AppCache.getInstance().setOrderRatings(true);
      AppCache.getInstance().setPreselectedBranch(false);
      // Needs the application cached; ApplicationCallback stores it before sliders are requested,
      // and that request leads here.
      this.refreshLocalData();
      // Any non-zero forceLocation attribute turns this on; order-type menus with an empty cart
      // turn it off again.
      boolean forceLocation = AppCache.getInstance().getApplication().getAttributes().getForceLocation() != 0;
      if (AppCache.getInstance().hasOrderTypeMenus() && AppCache.getInstance().getCartItemCount() == 0) {
         forceLocation = false;
      }

      String primaryLanguage = AppCache.getInstance().getConcept().getPrimaryLanguage();
      String secondaryLanguage = AppCache.getInstance().getConcept().getSecondaryLanguage();
      // A concept with no secondary language has its primary language applied without asking.
      if (secondaryLanguage == null || secondaryLanguage.isEmpty()) {
         // Captured before marking, so the branch below can tell whether a language is being set
         // for the first time.
         boolean languageSet = AppCache.getInstance().isLanguageSet();
         // The language setting takes the part before the first hyphen, so "en-GB" gives "en",
         // while secure preferences keep the full tag.
         LanguageManager.getInstance().setLanguageSetting(primaryLanguage.split("-")[0]);
         SecurePreferences.getInstance().setLanguage(primaryLanguage);
         AppCache.getInstance().markLanguageSelected();
         if (!languageSet) {
            AppCache.getInstance().markLanguageSelected();
            // A known customer with a saved device id only needs its locale updated, and proceed
            // returns here, leaving the next step to LocationCheckCallback.
            if (PreferencesStore.getInstance().hasCustomer() && !PreferencesStore.getInstance().getDeviceId().isEmpty()) {
               CustomerApi.getInstance().updateDeviceLocale(PreferencesStore.getInstance().getDeviceId(), LanguageManager.getInstance().getSavedLocaleTag(), new LocationCheckCallback(this));
               return;
            }

            // Without a Firebase id, no registration is made.
            if (!PreferencesStore.getInstance().getFirebaseId().isEmpty()) {
               String uniqueId = PreferencesStore.getInstance().getUniqueId();
               // The unique id is created once as a random UUID and persisted, so later
               // registrations reuse it.
               if (uniqueId.isEmpty()) {
                  uniqueId = UUID.randomUUID().toString();
                  PreferencesStore.getInstance().setUniqueId(uniqueId);
               }

               String mobile = null;
               String countryCode = null;
               if (PreferencesStore.getInstance().hasCustomer()) {
                  countryCode = android.support.v4.media.c_2.g();
                  // For this concept the stored mobile's first character is replaced by the
                  // concept's dialing code. An empty mobile is left as it is.
                  if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0") && !android.text.TextUtils.isEmpty(PreferencesStore.getInstance().getCustomer().getAttributes().getMobile())) {
                     mobile = (new StringBuilder()).append(AppCache.getInstance().getConcept().getDialingCode()).append(PreferencesStore.getInstance().getCustomer().getAttributes().getMobile().substring(1)).toString();
                  } else {
                     mobile = PreferencesStore.getInstance().getCustomer().getAttributes().getMobile();
                  }
               }

               CustomerApi.getInstance().registerDevice(PreferencesStore.getInstance().getFirebaseId(), uniqueId, mobile, countryCode, new ConfigLoadCallback(this));
            }
            // This branch returns in every case, so navigateNext on the view is reached only when
            // a secondary language exists or a language was already set.
            return;
         }
      }

      ((SplashActivity) this.view).navigateNext(AppCache.getInstance().isLanguageSet(), AppCache.getInstance().isOnboarding(), forceLocation);
   }

   /**
    * Keeps the device record current without changing the screen. With a customer and a saved
    * device id, only the locale is updated; otherwise a Firebase id leads to registration. Each
    * success passes the response to DeviceResponseParser, and each failure is only logged.
    */
   @Override
   public final void navigateNext() {
      if (PreferencesStore.getInstance().hasCustomer() && !PreferencesStore.getInstance().getDeviceId().isEmpty()) {
         CustomerApi.getInstance().updateDeviceLocale(PreferencesStore.getInstance().getDeviceId(), LanguageManager.getInstance().getSavedLocaleTag(), new ApiCallback() {
            @Override
            public final void onSuccess(Object response) {
               DeviceResponseParser.saveDeviceFromResponse(response.toString());
            }

            @Override
            public final void onError(Object error) {
               AppUtils.logError(error);
            }
         });
      } else if (!PreferencesStore.getInstance().getFirebaseId().isEmpty()) {
         String uniqueId = PreferencesStore.getInstance().getUniqueId();
         if (uniqueId.isEmpty()) {
            uniqueId = UUID.randomUUID().toString();
            PreferencesStore.getInstance().setUniqueId(uniqueId);
         }

         String mobile = null;
         String countryCode = null;
         if (PreferencesStore.getInstance().hasCustomer()) {
            countryCode = android.support.v4.media.c_2.g();
            // Unlike proceed, the mobile is sent exactly as stored, with no dialing-code rewrite.
            mobile = PreferencesStore.getInstance().getCustomer().getAttributes().getMobile();
         }

         CustomerApi.getInstance().registerDevice(PreferencesStore.getInstance().getFirebaseId(), uniqueId, mobile, countryCode, new ApiCallback() {
            @Override
            public final void onSuccess(Object response) {
               DeviceResponseParser.saveDeviceFromResponse(response.toString());
               // Re-checked after the response is saved, so a device id that is now present leads
               // straight to a locale update.
               if (PreferencesStore.getInstance().hasCustomer() && !PreferencesStore.getInstance().getDeviceId().isEmpty()) {
                  CustomerApi.getInstance().updateDeviceLocale(PreferencesStore.getInstance().getDeviceId(), LanguageManager.getInstance().getSavedLocaleTag(), new ApiCallback() {
                     @Override
                     public final void onSuccess(Object verifyResponse) {
                        DeviceResponseParser.saveDeviceFromResponse(verifyResponse.toString());
                     }

                     @Override
                     public final void onError(Object verifyError) {
                        AppUtils.logError(verifyError);
                     }
                  });
               }

            }

            @Override
            public final void onError(Object error) {
               AppUtils.logError(error);
            }
         });
      }

   }

   /**
    * start skips downloading when prefs hold a "Translations" string; after the helper call, this
    * continues with the same rooted-device check.
    */
   public final void onTranslationsLoaded(String translations) {
      androidx.emoji2.text.g_2.h(AppCache.getInstance().prefs, "Translations", translations);
      ((SplashActivity) this.view).checkRootedDevice();
   }

   /**
    * Fetches payment-gateway integration details only when a customer is stored and the
    * application uses one of two named gateways, compared ignoring case. Failures are printed or
    * logged and leave the cached integration unchanged.
    */
   public final void getIntegrations() {
      if (PreferencesStore.getInstance().hasCustomer()) {
         String paymentGateway = AppCache.getInstance().getApplication().getAttributes().getPaymentGateway();
         if (paymentGateway.equalsIgnoreCase("checkout") || paymentGateway.equalsIgnoreCase("foodics-online")) {
            PaymentGatewayManager.getInstance().fetchIntegration(paymentGateway, new ApiCallback() {
               @Override
               public final void onSuccess(Object response) {
                  try {
                     JSONObject responseJson = new JSONObject(response.toString());
                     if (responseJson.has("data") && !responseJson.isNull("data")) {
                        // Only a present, non-null data object replaces the cached integration.
                        Integration integration = (Integration) AppUtils.getGson().fromJson(responseJson.getJSONObject("data").toString(), Integration.class);
                        AppCache.getInstance().setIntegration(integration);
                     }

                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
               }

               @Override
               public final void onError(Object error) {
                  AppUtils.logError(error.toString());
               }
            });
         }
      }

   }

   @Override
   public final void showLoading(boolean foreground) {
      // Read by start on its next call to choose between cached translations and a download.
      this.isForeground = foreground;
   }

   /**
    * Handles the application response that getApplication requests, caching it and then either
    * prompting for an update or requesting sliders.
    */
   public final class ApplicationCallback implements ApiCallback {
      private final SplashPresenter2 presenter;

      public ApplicationCallback(SplashPresenter2 presenter) {
         this.presenter = presenter;
      }

      @Override
      public final void onSuccess(Object response) {
         Application application;
         try {
            JSONObject responseJson = new JSONObject(response.toString());
            JSONObject data = responseJson.getJSONObject("data");
            application = (Application) AppUtils.getGson().fromJson(data.toString(), (new TypeToken<Application>() {
            }).getType());
            // Cached before getIntegrations, which reads the payment gateway from AppCache.
            AppCache.getInstance().setApplication(application);
            this.presenter.getIntegrations();
            if (PreferencesStore.getInstance().hasCustomer()) {
               SplashPresenter2 owner = this.presenter;
               ApiClient.getInstance().getCustomer(PreferencesStore.getInstance().getCustomer().getId(), new LoyaltyCallback(owner));
            }

            AppCache.getInstance().setColorMain(application.getAttributes().getTheme().getPrimaryColor());
            // Slider and menu ids are stored as strings through String.valueOf, so a numeric 12
            // becomes "12".
            AppCache.getInstance().setSliderId(String.valueOf(application.getAttributes().getSliderId()));
            AppCache.getInstance().setMenuId(String.valueOf(application.getAttributes().getDefaultMenuId()));
            // Concept and popup entries come from the included array. A missing, null or empty
            // array calls onError, which sends a new application request while this method carries
            // on.
            if (responseJson.has("included") && !responseJson.isNull("included")) {
               JSONArray included = responseJson.getJSONArray("included");
               if (included.length() > 0) {
                  int index = 0;

                  while(true) {
                     if (index >= included.length()) {
                        break;
                     }

                     // Each entry is matched by its type, ignoring case; the whole array is
                     // scanned, so a later concept replaces an earlier one in the cache.
                     if (included.getJSONObject(index).optString("type").equalsIgnoreCase("concept")) {
                        Concept concept = (new Concept()).parse(included.getJSONObject(index));
                        AppCache.getInstance().setConcept(concept);
                        Customer customer = PreferencesStore.getInstance().getCustomer();
                        // With a stored customer, the cached consumer data is cleared and fetched
                        // again; without one, the analytics tracker is reset.
                        if (customer != null) {
                           AppCache.getInstance().setConsumerData(null);
                           ApiClient.getInstance().getConsumer(customer.getId(), new ConsumerDataCallback());
                        } else {
                           AnalyticsHolder.tracker.reset();
                        }

                        String logo = concept.getLogo();
                        // The logo is preloaded with a centre-crop transform only when the concept
                        // gives a non-empty value.
                        if (logo != null && !logo.isEmpty()) {
                           SplashScreen screen = this.presenter.view;
                           com.bumptech.glide.request.RequestOptions imageOptions = com.bumptech.glide.request.RequestOptions.centerCropTransform();
                           ((SplashActivity) screen).preloadImage(logo, imageOptions);
                        }
                     } else if (included.getJSONObject(index).optString("type").equalsIgnoreCase("popup")) {
                        AppCache.getInstance().setPopup(included.getJSONObject(index));
                     }

                     ++index;
                  }
               } else {
                  this.onError("");
               }
            } else {
               this.onError("");
            }
         } catch (JSONException e) {
            // A parse failure retries through onError and stops here, so no force-update check or
            // slider request is made.
            e.printStackTrace();
            this.onError(e);
            return;
         }

         ForceUpdate forceUpdate;
         AndroidForceUpdate androidUpdate;
         String version;
         boolean needUpdate;
         try {
            forceUpdate = application.getAttributes().getForceUpdate();
            if (forceUpdate != null && forceUpdate.getAndroid() != null) {
               androidUpdate = forceUpdate.getAndroid();
               version = androidUpdate.getVersion();
               needUpdate = androidUpdate.getNeedUpdate();
               // Versions are compared as integers after removing dots, against 107 from "1.0.7".
               // "1.1.0" gives 110 and shows the prompt, while "1.0.7" gives 107 and does not. An
               // empty version and the text "null" are skipped.
               if (needUpdate && !version.isEmpty() && !version.equalsIgnoreCase("null") && Integer.parseInt(version.replace(".", "")) > Integer.parseInt("1.0.7".replace(".", ""))) {
                  SplashScreen screen;
                  String message;
                  String url;
                  // Languages other than English and French get the Arabic message; both branches
                  // use the same URL.
                  if (!LanguageManager.getInstance().isEnglish() && !LanguageManager.getInstance().isFrench()) {
                     screen = this.presenter.view;
                     message = androidUpdate.getMessageArabic();
                     url = androidUpdate.getUrl();
                  } else {
                     screen = this.presenter.view;
                     message = androidUpdate.getMessageEnglish();
                     url = androidUpdate.getUrl();
                  }

                  ((SplashActivity) screen).showUpdatePrompt(message, url);
                  // Returning leaves the splash on the update prompt: no sliders are requested and
                  // proceed is not reached.
                  return;
               }
            }
         } catch (Exception e) {
            // Any failure in the check, such as a non-numeric version, is printed, and the flow
            // goes on to request sliders.
            e.printStackTrace();
         }

         SplashPresenter2 owner = this.presenter;
         PaymentGatewayManager gatewayManager = PaymentGatewayManager.getInstance();
         SliderCallback sliderCallback = new SliderCallback(owner);
         // Sliders are requested through the gateway manager's service cast to CmsApi, with JSON
         // headers; SliderCallback then calls proceed.
         gatewayManager.enqueue(((CmsApi) gatewayManager.service).getSliders(HeaderFactory.instance.getJsonHeaders()), sliderCallback);
      }

      /**
       * Every failure is logged and sends a new application request with a fresh callback, so
       * requests repeat for as long as failures continue.
       */
      @Override
      public final void onError(Object error) {
         AppUtils.logError(error.toString());
         SplashPresenter2 owner = this.presenter;
         AppCache.getInstance().getColorMain();
         ApiClient.getInstance().getApplication(new SplashPresenter2.ApplicationCallback(owner));
      }
   }
}
