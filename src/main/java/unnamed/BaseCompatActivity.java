package unnamed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * The app's activities, which initialise the Firebase app first.
 */
public class BaseCompatActivity extends AppCompatActivity {
  @Override protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    FirebaseApp.initializeApp(this);
  }
}
