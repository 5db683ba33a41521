package server;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

/**
 * Stand-in for the remote config server, publishing the file that the system property
 * remote.config names, or stubs/remote-config.properties.
 */
public final class RemoteConfigServer {
  public static Properties fetch() throws IOException {
    Properties parameters = new Properties();
    try (FileReader file = new FileReader(System.getProperty("remote.config", "stubs/remote-config.properties"))) {
      parameters.load(file);
    }
    return parameters;
  }
}
