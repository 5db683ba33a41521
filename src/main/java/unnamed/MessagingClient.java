package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.regex.Pattern;

/**
 * The messaging client, on the app's instance id.
 */
public final class MessagingClient {
  public static final Pattern TOPIC_PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
  public final FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();

  // Throws IllegalStateException while the Firebase app is not initialised.
  public static MessagingClient getInstance() {
    return new MessagingClient();
  }
}
