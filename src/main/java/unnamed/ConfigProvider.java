/*
 * Gives access to an experiment provider as the config store, and to config values.
 */
package unnamed;

public interface ConfigProvider {
  ExperimentProvider getConfigStore();

  ConfigValues getConfigValues();
}
