/*
 * Produces dialog layout settings for several kinds of dialog, selected by the id given at
 * construction. For id 4, get returns the screen's DisplayMetrics, read from the WindowManager of
 * an Application taken from contextProvider. Every other id goes through buildConfig, which takes
 * DisplayMetrics from contextProvider and fills a DialogConfig.Builder with the preset for that
 * id. Size caps are fractions of the screen's pixel size at the time of the call. Each call builds
 * a new object.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ads.ActivityAdHelper;

import dialog.DialogConfig;

import inject.LayoutConfigModule;
import inject.Provider;

public final class DialogConfigProvider implements Provider {
    public final int id;
    public final LayoutConfigModule module;
    /**
     * The type of its result depends on id: get casts it to Application for id 4, and buildConfig
     * casts it to DisplayMetrics for all other ids; a mismatched type throws ClassCastException.
     */
    public final Provider contextProvider;

    public DialogConfigProvider(LayoutConfigModule module, Provider contextProvider, int id) {
        this.id = id;
        this.module = module;
        this.contextProvider = contextProvider;
    }


    @Override
    public final Object get() {
        // Ids 0 to 3, 5 to 7 and any unlisted id all reach buildConfig, whose own switch on the
        // same id picks the preset; only id 4 is handled here.
        switch (id) {
            case 0:
                return buildConfig();
            case 1:
                return buildConfig();

            case 2:
                return buildConfig();
            case 3:
                return buildConfig();
            case 4:
                // Id 4 supplies the display metrics the other ids read from the same provider type
                Application app = (Application) contextProvider.get();
                // Calling getClass() throws NullPointerException if module is null.
                module.getClass();
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
                // Fills metrics with the default display's size in pixels at the moment of the
                // call.
                wm.getDefaultDisplay().getMetrics(metrics);

                return metrics;
            case 5:
                return buildConfig();
            case 6:
                return buildConfig();
            case 7:
                return buildConfig();
            default:
                return buildConfig();
        }
    }

    /**
     * Each call fetches fresh metrics and starts a new builder, so the returned configs are not
     * shared between calls.
     */
    public final DialogConfig buildConfig() {
        DisplayMetrics metrics = (DisplayMetrics) contextProvider.get();
        module.getClass();
        DialogConfig.Builder builder = DialogConfig.builder();
        switch (id) {
            case 0:
                builder.setHeightWeight(0.3F);
                builder.setWidthWeight(0.3F);
                // The caps are fractions of the screen. On 1080 x 2400 metrics, heightPixels *
                // 0.5F gives 1200 and widthPixels * 0.9F gives 972, and the (int) cast truncates
                // any fraction.
                builder.setMaxHeightPx((int) (metrics.heightPixels * 0.5F));
                builder.setMaxWidthPx((int) (metrics.widthPixels * 0.9F));
                builder.setGravity(48);
                builder.setWindowFlags(65824);
                builder.setWindowWidth(-1);
                builder.setWindowHeight(-2);
                builder.setCancelable(Boolean.TRUE);
                builder.setAnimated(Boolean.TRUE);
                builder.setAutoDismiss(Boolean.TRUE);
                break;
            // Same preset as id 0, value for value; the two are separate code, so editing one
            // leaves the other unchanged.
            case 1:
                builder.setHeightWeight(0.3F);
                builder.setWidthWeight(0.3F);
                builder.setMaxHeightPx((int) (metrics.heightPixels * 0.5F));
                builder.setMaxWidthPx((int) (metrics.widthPixels * 0.9F));
                builder.setGravity(48);
                builder.setWindowFlags(65824);
                builder.setWindowWidth(-1);
                builder.setWindowHeight(-2);
                builder.setCancelable(Boolean.TRUE);
                builder.setAnimated(Boolean.TRUE);
                builder.setAutoDismiss(Boolean.TRUE);
                break;
            case 2:
                // The factor 0.8 here is a double literal, so the product is computed in double
                // before the cast: 2400 * 0.8 gives 1920.
                builder.setMaxHeightPx((int) (metrics.heightPixels * 0.8));
                // Width is capped at the full screen width, unlike ids 0 and 1.
                builder.setMaxWidthPx(metrics.widthPixels);
                builder.setHeightWeight(1.0F);
                builder.setWidthWeight(0.5F);
                builder.setGravity(17);
                builder.setWindowFlags(327970);
                builder.setWindowWidth(-2);
                builder.setWindowHeight(-2);
                // Ids 0 and 1 are the only presets that set these three options to TRUE; every
                // other id turns them off.
                builder.setCancelable(Boolean.FALSE);
                builder.setAnimated(Boolean.FALSE);
                builder.setAutoDismiss(Boolean.FALSE);
                break;
            // Ids 3 and 7 share the size caps (0.8 of height, 0.7 of width) and a height weight of
            // 0.6. They differ in width weight, window flags and window width.
            case 3:
                builder.setMaxHeightPx((int) (metrics.heightPixels * 0.8));
                builder.setMaxWidthPx((int) (metrics.widthPixels * 0.7F));
                builder.setHeightWeight(0.6F);
                builder.setWidthWeight(1.0F);
                ((DialogConfig) builder.config).getClass();
                ((DialogConfig) builder.config).getClass();
                builder.setGravity(17);
                builder.setWindowFlags(327970);
                builder.setWindowWidth(-2);
                builder.setWindowHeight(-2);
                builder.setCancelable(Boolean.FALSE);
                builder.setAnimated(Boolean.FALSE);
                builder.setAutoDismiss(Boolean.FALSE);
                break;
            // Id 5 matches the default branch value for value, so any id outside 0 to 7 gets this
            // preset too.
            case 5:
                builder.setMaxHeightPx((int) (metrics.heightPixels * 0.9F));
                builder.setMaxWidthPx((int) (metrics.widthPixels * 0.9F));
                builder.setWidthWeight(0.8F);
                builder.setHeightWeight(0.8F);
                builder.setGravity(17);
                builder.setWindowFlags(327938);
                builder.setWindowWidth(-2);
                builder.setWindowHeight(-2);
                builder.setCancelable(Boolean.FALSE);
                builder.setAnimated(Boolean.FALSE);
                builder.setAutoDismiss(Boolean.FALSE);
                break;
            // Id 6 has id 2's size caps and height weight, but a width weight of 0.4 instead of
            // 0.5, different window flags, and -1 for both window dimensions.
            case 6:
                builder.setMaxHeightPx((int) (metrics.heightPixels * 0.8));
                builder.setMaxWidthPx(metrics.widthPixels);
                builder.setHeightWeight(1.0F);
                builder.setWidthWeight(0.4F);
                ((DialogConfig) builder.config).getClass();
                ((DialogConfig) builder.config).getClass();
                builder.setGravity(17);
                builder.setWindowFlags(327938);
                builder.setWindowWidth(-1);
                builder.setWindowHeight(-1);
                builder.setCancelable(Boolean.FALSE);
                builder.setAnimated(Boolean.FALSE);
                builder.setAutoDismiss(Boolean.FALSE);
                break;
            case 7:
                builder.setMaxHeightPx((int) (metrics.heightPixels * 0.8));
                builder.setMaxWidthPx((int) (metrics.widthPixels * 0.7F));
                builder.setHeightWeight(0.6F);
                ((DialogConfig) builder.config).getClass();
                builder.setWidthWeight(0.9F);
                ((DialogConfig) builder.config).getClass();
                builder.setGravity(17);
                builder.setWindowFlags(327938);
                builder.setWindowWidth(-1);
                builder.setWindowHeight(-2);
                builder.setCancelable(Boolean.FALSE);
                builder.setAnimated(Boolean.FALSE);
                builder.setAutoDismiss(Boolean.FALSE);
                break;
            default:
                builder.setMaxHeightPx((int) (metrics.heightPixels * 0.9F));
                builder.setMaxWidthPx((int) (metrics.widthPixels * 0.9F));
                builder.setWidthWeight(0.8F);
                builder.setHeightWeight(0.8F);
                builder.setGravity(17);
                builder.setWindowFlags(327938);
                builder.setWindowWidth(-2);
                builder.setWindowHeight(-2);
                builder.setCancelable(Boolean.FALSE);
                builder.setAnimated(Boolean.FALSE);
                builder.setAutoDismiss(Boolean.FALSE);
                break;
        }
        // The finished config is read from the builder's config field and passed to
        // ActivityAdHelper.checkNotNull before it is returned.
        DialogConfig config = (DialogConfig) builder.config;
        ActivityAdHelper.checkNotNull(config);
        return config;
    }
}
