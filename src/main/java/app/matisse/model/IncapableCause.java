/*
 * Carries a message explaining why a media item cannot be picked, and shows it to the user.
 * showIncapableCause chooses the presentation from type: 1 opens a dialog with title and message,
 * 2 shows nothing, and any other value (including the default 0) shows a short toast; a null cause
 * is ignored.
 */
package app.matisse.model;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.ui.widget.IncapableDialog;

public class IncapableCause {
    public String title;
    public int type = 0;
    public String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public static void showIncapableCause(Context context, IncapableCause incapableCause) {
        if (incapableCause == null) {
            return;
        }
        switch (incapableCause.type) {
            case 1:
                // For type 1 the context must be a FragmentActivity, otherwise this cast throws
                // ClassCastException.
                IncapableDialog.newInstance(incapableCause.title, incapableCause.message)
                        .show(((FragmentActivity) context).getSupportFragmentManager(),
                                IncapableDialog.class.getName());
                break;
            case 2:
                break;
            default:
                Toast.makeText(context, incapableCause.message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
