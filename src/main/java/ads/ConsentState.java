package ads;

import ump.ConsentDebugSettings;

/**
 * 封装用户同意对象
 */
public final class ConsentState {

    public final ConsentDebugSettings info;

    public final String label;

    public boolean enabled;

    /**
     * An empty object: no info, no label, not enabled.
     */
    public ConsentState() {
        this.info = null;
        this.label = null;
    }

    /**
     * 拷贝一个对象
     */
    public ConsentState(ConsentState copy) {
        // Shallow copy: the new object shares the same info reference.
        this.enabled = copy.enabled;
        this.label = copy.label;
        this.info = copy.info;
    }
}
