/*
 * Lists presets whose property name is a separate camel-case label, e.g. FACTORY_DEFAULTS reports
 * FactoryDefaults.
 */
package org.cybergarage.upnp.std.av.renderer.enums;

public enum  Preset implements PropertyValue {
    FACTORY_DEFAULTS("FactoryDefaults"),
    INSTALLATION_DEFAULTS("InstallationDefaults");

    public String label;

    Preset(String label) {
        this.label = label;
    }

    @Override
    public String getName() {
        return label;
    }
}
