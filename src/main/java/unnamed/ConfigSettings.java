/*
 * Holds developer mode, copied from a Builder at construction; RemoteConfigClient then sets the
 * field directly.
 */
package unnamed;

/**
 * The remote config client's settings.
 */
public final class ConfigSettings {
  public boolean developerModeEnabled;

  public ConfigSettings(Builder builder) {
    developerModeEnabled = builder.developerModeEnabled;
  }

  public static class Builder {
    public boolean developerModeEnabled;
  }
}
