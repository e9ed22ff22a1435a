/*
 * Wraps one SuraClickListener so that SwitchProvider can hand it out for ids other than 0.
 */
package app.di2;

import sura.SuraClickListener;

public final class ValueHolder {
    public final SuraClickListener value;
    public ValueHolder(SuraClickListener value) {
        this.value = value;
    }
}
