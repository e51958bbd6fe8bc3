/*
 * Shows full-screen interstitial ads from AdMob, Facebook Audience Network and StartApp, rotating
 * among them or trying them in a fixed priority order. The constructor reads ad unit ids and a
 * control string from string resources, initialises and preloads every network, and then reorders
 * or disables networks from that control string. Each call to loadAd starts at one network, which
 * shows its ad if one is ready and otherwise hands over to the next through loadNextNetwork. The
 * shared fields currentAdIndex, displayAttempts and activeNetworks carry the rotation state
 * between these calls.
 */
package evtanor.hero.adventures.super_.world.dash.runner;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class InterstitialAdsController {

    public InterstitialAdsController(Activity act) {
        adMobID = act.getString(R.string.interstitial_admob_id);
        facebookID = act.getString(R.string.interstitial_facebook_id);
        startAppID = act.getString(R.string.interstitial_startapp_id);
        activity = act;

        // Field initialisers run before this body even though the fields are declared at the end,
        // so activeNetworks is still 3 here and both arrays get three slots.
        networks = new adNetwork[activeNetworks];
        networksInit = new adNetwork[activeNetworks];

        networksInit[0] = new admobAdNetwork();
        networksInit[1] = new fbAudienceNetwork();
        networksInit[2] = new startAppNetwork();

        // Every network is initialised in the default order, which starts its first preload,
        // before the control string can disable any of them.
        for (int i = 0; i < networks.length; i++) {
            networksInit[i].init();
            networks[i] = networksInit[i];
        }

        parseStringAndSortNetworks(act.getString(R.string.interstitial_ads_control));
    }

    /**
     * Builds a new Facebook interstitial on each call and shows it as soon as it loads, without
     * using the rotation state or the preloaded networks.
     */
    public void loadInitialAdNetwork2(boolean premiumVersion) {

        if (!premiumVersion) {
            final InterstitialAd interstitialAd;
            interstitialAd = new InterstitialAd(activity, facebookID);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            interstitialAd.show();

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }
                    });
                    interstitialAd.loadAd();
                }
            });
        }
    }
    /**
     * SEQUENCE resumes at the network after the last one that showed an ad, while FALLBACK always
     * restarts at the top-priority network. displayAttempts is reset so the handover chain may
     * again try up to activeNetworks networks. displayCount increases even when no network has an
     * ad ready.
     */
    public void loadAd(boolean premiumVersion) {
        if (!premiumVersion) {
            displayAttempts = 0;
            if (displayType == DisplayType.SEQUENCE) {
                networks[currentAdIndex].loadAd();
            } else if (displayType == DisplayType.FALLBACK) {
                currentAdIndex = 0;
                networks[currentAdIndex].loadAd();
            }
            displayCount++;
        }
    }

    /**
     * Each network implements init to preload, loadAd to show or hand over, and loadNextNetwork to
     * advance the rotation.
     */
    private interface IAdNetwork {
        void init();

        void loadAd();

        void loadNextNetwork();
    }

    public enum DisplayType {
        SEQUENCE, FALLBACK,
    }

    // Format: "<sequence|fallback>;<position of each network>", where a position of 0 disables that network
    public void parseStringAndSortNetworks(String source) {
        try {
            String[] s = source.toLowerCase().split(";");
            if (s.length == networks.length + 1) {
                if (s[0].equals("sequence")) displayType = DisplayType.SEQUENCE;
                else displayType = DisplayType.FALLBACK;
                int iNull = networks.length - 1;
                for (int i = 0; i < networks.length; i++) {
                    if (Integer.parseInt(s[1 + i]) > 0) {
                        networks[Integer.parseInt(s[1 + i]) - 1] = networksInit[i];
                    } else {
                        // Disabled networks are cleared from the last slot backwards, so the
                        // enabled ones are expected to fill the low slots.
                        networks[iNull] = null;
                        iNull--;
                        activeNetworks--;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing configuration file:\n" + e.toString());
        }
    }

    private abstract class adNetwork implements IAdNetwork {
        @Override
        public void init() {
        }

        @Override
        public abstract void loadAd();

        /**
         * Stops once displayAttempts reaches activeNetworks, so one loadAd call tries each enabled
         * network at most once. Example: with 3 active networks and currentAdIndex 2, the index
         * wraps to 0. Null slots are skipped.
         */
        @Override
        public void loadNextNetwork() {
            displayAttempts++;
            if (displayAttempts < activeNetworks) {
                for (int i = 0; i < networks.length; i++) {
                    currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                    if (networks[currentAdIndex] != null) {
                        networks[currentAdIndex].loadAd();
                        break;
                    }
                }
            }
        }
    }

    private class admobAdNetwork extends adNetwork {
        private com.google.android.gms.ads.InterstitialAd admobInterstitial;

        @Override
        public void init() {
            super.init();
            // Stores the AdMob interstitial used for every later show, and the listener below
            // refills it after each close.
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
            admobInterstitial.setAdUnitId(adMobID);
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                }


            });
            requestNewInterstitial();
        }

        @Override
        public void loadAd() {
            Log.e(TAG, "Loading AdMob");
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Advancing currentAdIndex after a successful show is what makes SEQUENCE mode
                    // pick the next network on the following loadAd call.
                    if (admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                        currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                    } else {
                        // Starts a fresh request so this network may be ready next time, while the
                        // current display moves on to another network.
                        requestNewInterstitial();
                        loadNextNetwork();

                    }
                }
            });
        }

        public void requestNewInterstitial() {
            // Each request registers a test device id with the builder.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("D4D7F51D47B7155B6A4AB77E51752268").build();

            admobInterstitial.loadAd(adRequest);
        }

    }

    private class fbAudienceNetwork extends adNetwork {

        private InterstitialAd interstitialAd;

        @Override
        public void init() {
            super.init();
            interstitialAd = new InterstitialAd(activity, facebookID);

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Preloads the next Facebook ad as soon as the shown one is dismissed.
                    interstitialAd.loadAd();
                }
            });

            interstitialAd.loadAd();
        }

        @Override
        public void loadAd() {
            Log.e(TAG, "Loading Facebook Audience Network");
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (interstitialAd.isAdLoaded()) {
                        currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                        interstitialAd.show();
                    } else {
                        // Reloads in the background and hands the current display to the next
                        // network.
                        interstitialAd.loadAd();
                        loadNextNetwork();
                    }
                }
            });
        }
    }

    private class startAppNetwork extends adNetwork {

        private StartAppAd startAppAd;

        @Override
        public void init() {
            super.init();
            // The SDK is initialised with the StartApp id before the StartAppAd instance is
            // created and preloaded.
            StartAppSDK.init(activity, startAppID, false);
            startAppAd = new StartAppAd(activity);
            startAppAd.loadAd();
        }

        @Override
        public void loadAd() {
            Log.e(TAG, "Loading StartApp");
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (startAppAd.isReady()) {
                        currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                        startAppAd.showAd();
                        // Preloads the next StartApp ad right after showing the current one,
                        // because this network has no close listener to do it.
                        startAppAd.loadAd();
                    } else {
                        loadNextNetwork();
                    }
                }
            });
        }
    }

    private String TAG = "AdsController";

    /**
     * Counts the enabled networks and serves as the modulus for every index step, so it must match
     * the number of non-null slots at the front of networks.
     */
    private int activeNetworks = 3;
    private DisplayType displayType = DisplayType.SEQUENCE;
    private Activity activity;
    /**
     * Slots in display order after parsing, with null for disabled networks, while networksInit
     * keeps the fixed default order that parsing reads from.
     */
    private adNetwork[] networks;
    private adNetwork[] networksInit;
    private String adMobID;
    private String facebookID;
    private String startAppID;
    /**
     * Slot index of the network the next SEQUENCE display starts from.
     */
    private int currentAdIndex = 0;
    private int displayAttempts = 0;
    /**
     * Public counter of loadAd calls made for non-premium users.
     */
    public int displayCount = 0;
}
