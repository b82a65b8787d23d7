/*
 * Holds process-wide static ad state and drives three kinds of ads: banners placed into containers
 * found by id in an Activity, a single AdMob interstitial, and a native ad from either Facebook or
 * AdMob. Each ad unit id is read from the app config at the moment of the call. Load methods start
 * requests, and separate listener classes write the results back into the static fields here,
 * which the is...Loaded checks then read. showNativeAd prefers a ready Facebook ad over an AdMob
 * one, and each show method calls the matching load method after displaying.
 */
package qualatro.nine.com.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import qualatro.nine.com.AppContext;
import qualatro.nine.com.lite.R;

import java.util.EnumSet;
import java.util.List;

public class AdManager {
    /**
     * isInterstitialLoaded reports true only when this is false and an ad is loaded.
     * showInterstitial sets it back to true after every show.
     */
    static boolean interstitialUsed = true;
    private static InterstitialAd interstitialAd = null;
    static NativeContentAd admobNativeAd = null;
    /**
     * Starts true with no ad. ContentAdListener clears it when an ad arrives, and
     * isAdmobNativeLoaded needs it to be false.
     */
    static boolean admobNativeLoading = true;

    /**
     * Starts true. FacebookAdListener.onAdLoaded clears it, and loadFacebookNative and
     * showFacebookNative set it again.
     */
    static boolean facebookNativeLoading = true;
    /**
     * Replaced on every loadFacebookNative call, so it always holds the most recently requested
     * Facebook ad.
     */
    private static NativeAd facebookNativeAd = null;

    /**
     * admob large banner, shown in the smart banner slot
     */
    public static void loadSmartBanner(Activity ctx) {
        // Any exception is printed and swallowed rather than passed to the caller.
        try {
            System.out.println("loadSmartBanner ,aid:" + AppContext.getInstance().getConfig().getAid().getAdmobHomeBigBanner());
            ViewGroup container = (ViewGroup) ctx.findViewById(R.id.smartBannerView);
            // Returns quietly when the Activity's layout has no smartBannerView container.
            if (container == null) {
                System.out.println("loadSmartBanner not found view");
                return;
            }
            // The empty extras bundle is attached for the Facebook mediation adapter. The
            // interstitial and the normal banner build their requests the same way.
            Bundle extras = new Bundle();
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                    .build();

            AdView adView = new AdView(ctx);
            adView.setAdSize(AdSize.LARGE_BANNER);
            adView.setAdUnitId(AppContext.getInstance().getConfig().getAid().getAdmobHomeBigBanner());
            adView.loadAd(request);

            // Clearing the container first keeps only one banner in the slot when this is called
            // again.
            container.removeAllViews();
            container.addView(adView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * admob native
     */
    public static void showAdmobNative(Activity ctx, ViewGroup nativeContainer) {
        // Nothing is shown unless an AdMob ad has arrived and no request is pending. The two
        // prints log each of these conditions.
        if (!isAdmobNativeLoaded()) {
            System.out.println("loadAdmobNative is not loaded");
            System.out.println("11" + (admobNativeAd != null));
            System.out.println("11" + (admobNativeLoading == false));
            return;
        }

        try {
            System.out.println("loadAdmobNative show");
            // Inflated without a parent. The root of native_admob must be a NativeContentAdView,
            // otherwise the cast throws and the catch below handles it.
            NativeContentAdView adView = (NativeContentAdView) ctx.getLayoutInflater().inflate(R.layout.native_admob, null);
            bindContentAdView(admobNativeAd, adView);
            nativeContainer.removeAllViews();
            nativeContainer.addView(adView);
            admobNativeLoading = false;
            loadAdmobNative(ctx);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadInterstitial(Context context) {
        System.out.println("loadInterstitialAd,aid:" + AppContext.getInstance().getConfig().getAid().getAdmobMediationInterstitial());
        if (isInterstitialLoaded()) {
            System.out.println("loadInterstitialAd is loaded");
            return;
        }
        Bundle extras = new Bundle();
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                .build();

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AppContext.getInstance().getConfig().getAid().getAdmobMediationInterstitial());
        interstitialAd.setAdListener(new InterstitialAdListener());
        interstitialAd.loadAd(request);
    }

    private static void bindContentAdView(NativeContentAd contentAd,
                                          NativeContentAdView adView) {
        // Each asset view is registered on the NativeContentAdView first. The getters used below
        // then return these same views for filling.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        ((TextView) adView.getHeadlineView()).setText(contentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(contentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = contentAd.getImages();
        ImageView ivLogo = ((ImageView) adView.getLogoView());
        com.google.android.gms.ads.formats.NativeAd.Image logo = contentAd.getLogo();
        // With no logo, the first content image is used instead. With neither, the ImageView keeps
        // whatever the layout gave it.
        if (logo != null) {
            ivLogo.setImageDrawable(logo.getDrawable());
        } else if (images.size() > 0 && images.get(0).getDrawable() != null) {
            ivLogo.setImageDrawable(images.get(0).getDrawable());
        }
        // setNativeAd is called last, after every asset view has been registered and filled.
        adView.setNativeAd(contentAd);
    }


    public static boolean isInterstitialLoaded() {
        // All three must hold: an ad object exists, the SDK reports it loaded, and it has not been
        // marked used.
        return interstitialAd != null && interstitialAd.isLoaded() && !interstitialUsed;
    }


    /**
     * 首页 banner
     */
    public static void loadFacebookBanner(Activity ctx) {
        try {
            System.out.println("loadBanner ,aid:" + AppContext.getInstance().getConfig().getAid().getFbHomeBanner());
            // Uses the same bannerView slot as loadAdmobBanner, so whichever of the two runs last
            // replaces the other's banner.
            ViewGroup container = (ViewGroup) ctx.findViewById(R.id.bannerView);
            if (container == null) {
                System.out.println("loadBanner not found view");
                return;
            }
            final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(ctx, AppContext.getInstance().getConfig().getAid().getFbHomeBanner(), com.facebook.ads.AdSize.BANNER_320_50);
            // facebook广告展示方式: 首先创建一个 AdView, 然后加载广告.
            container.removeAllViews();
            container.addView(adView);
            adView.loadAd();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * facebook native
     */
    public static void showFacebookNative(Activity ctx, ViewGroup nativeContainer) {
        // Returns without touching the container until FacebookAdListener has reported a loaded
        // ad.
        if (!isFacebookNativeLoaded()) {
            System.out.println("loadFacebookNative not loaded");
            return;
        }

        try {
            ViewGroup m_adView = (ViewGroup) ctx.getLayoutInflater().inflate(R.layout.native_facebook, null);
            ImageView m_adIconImageView = (ImageView) m_adView.findViewById(R.id.contentad_logo);
            TextView m_adTitleTextView = (TextView) m_adView.findViewById(R.id.contentad_headline);
            TextView m_adDetailsTextView = (TextView) m_adView.findViewById(R.id.contentad_body);
            Button m_adCallToActionButton = (Button) m_adView.findViewById(R.id.contentad_call_to_action);
            // The Facebook SDK fetches and sets the icon asynchronously, while the text fields are
            // set immediately.
            NativeAd.downloadAndDisplayImage(facebookNativeAd.getAdIcon(), m_adIconImageView);
            m_adTitleTextView.setText(facebookNativeAd.getAdTitle());
            m_adDetailsTextView.setText(facebookNativeAd.getAdBody());
            m_adCallToActionButton.setText(facebookNativeAd.getAdCallToAction());
            nativeContainer.removeAllViews();
            nativeContainer.addView(m_adView);
            // The AdChoices view is inserted at index 0 of the inflated layout, ahead of its other
            // children.
            AdChoicesView adChoicesView = new AdChoicesView(ctx, facebookNativeAd);
            m_adView.addView(adChoicesView, 0);
            // Clicks are registered on the whole container, not only on the call-to-action button.
            facebookNativeAd.registerViewForInteraction(nativeContainer);
            // Setting the flag makes the load check inside loadFacebookNative fail, so that call
            // creates and requests a fresh NativeAd for the next show.
            facebookNativeLoading = true;
            loadFacebookNative(ctx);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showInterstitial(Context context) {
        // Unlike isInterstitialLoaded, this check ignores interstitialUsed. Any loaded ad is
        // shown, whatever the value of that flag.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            return;
        }
        interstitialAd.show();
        // Marking the ad used makes isInterstitialLoaded false, so the loadInterstitial call that
        // follows builds and requests a new ad.
        interstitialUsed = true;
        loadInterstitial(context);
    }

    public static boolean isAdmobNativeLoaded() {
        // The ad reference is never cleared after a show, so the loading flag alone decides
        // whether a stored ad counts as ready.
        return admobNativeAd != null && admobNativeLoading == false;
    }


    /**
     * admob普通banner
     */
    public static void loadAdmobBanner(Activity ctx) {
        try {
            System.out.println("loadBanner ,aid:" + AppContext.getInstance().getConfig().getAid().getAdmobMediationBanner());
            // Shares the bannerView slot with loadFacebookBanner.
            ViewGroup container = (ViewGroup) ctx.findViewById(R.id.bannerView);
            if (container == null) {
                System.out.println("loadBanner not found view");
                return;
            }
            Bundle extras = new Bundle();
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                    .build();

            AdView adView = new AdView(ctx);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppContext.getInstance().getConfig().getAid().getAdmobMediationBanner());

            // Here the view is attached before loadAd, while loadSmartBanner loads first and
            // attaches afterwards.
            container.removeAllViews();
            container.addView(adView);
            adView.loadAd(request);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showNativeAd(Activity ctx, ViewGroup nativeContainer) {
        // Facebook is checked first, so an AdMob ad is shown only when no Facebook ad is ready.
        // When neither is ready, the container is left unchanged.
        if (AdManager.isFacebookNativeLoaded()) {
            AdManager.showFacebookNative(ctx, nativeContainer);
        } else if (AdManager.isAdmobNativeLoaded()) {
            AdManager.showAdmobNative(ctx, nativeContainer);
        }
    }

    public static void loadAdmobNative(Context context) {
        System.out.println("loadAdmobNative,aid:" + AppContext.getInstance().getConfig().getAid().getAdmobNativeSave());
        if (isAdmobNativeLoaded()) {
            System.out.println("loadAdmobNative already loaded");
            return;
        }
        // Set before the request, so isAdmobNativeLoaded stays false until ContentAdListener
        // stores the new ad.
        admobNativeLoading = true;
        AdLoader.Builder builder = new AdLoader.Builder(context, AppContext.getInstance().getConfig().getAid().getAdmobNativeSave());
        System.out.println("loadAdmobNative start");
        // ContentAdListener takes a content ad. AdmobFailListener only logs failures and leaves
        // the loading flag set.
        builder.forContentAd(new ContentAdListener());
        // This request carries no Facebook extras bundle, unlike the banner and interstitial
        // requests.
        builder.withAdListener(new AdmobFailListener()).build().loadAd(new AdRequest.Builder().build());
    }


    public static boolean isFacebookNativeLoaded() {
        return !facebookNativeLoading && facebookNativeAd != null;
    }


    public static void loadFacebookNative(Context context) {
        System.out.println("loadFacebookNative start,aid:" + AppContext.getInstance().getConfig().getAid().getFbNativeSave());
        if (isFacebookNativeLoaded()) {
            System.out.println("loadFacebookNative already load");
            return;
        }

        // The new NativeAd replaces the previous one, and the flag stays true until onAdLoaded
        // fires.
        facebookNativeLoading = true;
        facebookNativeAd = new NativeAd(context, AppContext.getInstance().getConfig().getAid().getFbNativeSave());
        facebookNativeAd.setAdListener(new FacebookAdListener());
        // Only the icon is pre-cached, and the icon is the only image showFacebookNative uses.
        facebookNativeAd.loadAd(EnumSet.of(NativeAd.MediaCacheFlag.ICON));
    }
}
