/*
 * PayloadSpec that creates a new NoOpConfigStore and a new DefaultConfigValues on every call.
 */
package unnamed;

public final class ComponentFactory2 implements PayloadSpec {
    @Override
    public final ExperimentProvider createExperimentProvider() {
        return new NoOpConfigStore();
    }

    @Override
    public final ConfigValues createConfigValues() {
        return new DefaultConfigValues();
    }
}
