// Stand-in for Firebase In-App Messaging's layout config: how an in-app message window is sized,
// placed and dismissed, filled through its builder.
package dialog;

/** The window settings of an in-app message. */
public final class DialogConfig {
    public Float heightWeight;
    public Float widthWeight;
    public Integer maxHeightPx;
    public Integer maxWidthPx;
    public Integer gravity;
    public Integer windowFlags;
    public Integer windowWidth;
    public Integer windowHeight;
    public Boolean cancelable;
    public Boolean animated;
    public Boolean autoDismiss;

    /** Starts a builder on an empty config. */
    public static Builder builder() {
        return new Builder();
    }

    /** Sets the values of config one by one. */
    public static final class Builder {
        /**
         * Callers read the config from this field: there is no build(), and the setters return
         * nothing, unlike Firebase's builder, whose setters chain and whose build() returns the
         * config.
         */
        public final DialogConfig config = new DialogConfig();

        public void setHeightWeight(float value) {
            config.heightWeight = value;
        }

        public void setWidthWeight(float value) {
            config.widthWeight = value;
        }

        public void setMaxHeightPx(int value) {
            config.maxHeightPx = value;
        }

        public void setMaxWidthPx(int value) {
            config.maxWidthPx = value;
        }

        public void setGravity(int value) {
            config.gravity = value;
        }

        public void setWindowFlags(int value) {
            config.windowFlags = value;
        }

        public void setWindowWidth(int value) {
            config.windowWidth = value;
        }

        public void setWindowHeight(int value) {
            config.windowHeight = value;
        }

        public void setCancelable(Boolean value) {
            config.cancelable = value;
        }

        public void setAnimated(Boolean value) {
            config.animated = value;
        }

        public void setAutoDismiss(Boolean value) {
            config.autoDismiss = value;
        }
    }
}
