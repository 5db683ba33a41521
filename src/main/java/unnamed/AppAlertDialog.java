package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The support library's alert dialog, with a builder that can make it non-cancellable.
 */
public final class AppAlertDialog {
  public static class Builder extends AlertDialog.Builder {
    public Builder(Context context) {
      super(context);
    }

    public void disableCancel() {
      setCancelable(false);
    }
  }
}
