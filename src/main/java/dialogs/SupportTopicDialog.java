package dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemsAdapter;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.dashbord.MainActivity;

import java.util.ArrayList;

/**
 * The support-topic picker, shown when the player has no ticket yet: a row opens a ticket on that
 * topic (ItemsAdapter keeps the dialog so the ticket's callback can close it).
 */
public final class SupportTopicDialog {
    public Dialog dialog;

    public final void show(MainActivity activity, ArrayList items) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.supportdialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        RecyclerView topics = dialog.findViewById(R.id.supportrecycler);
        topics.setLayoutManager(new LinearLayoutManager(activity));
        topics.setAdapter(new ItemsAdapter(activity, items, dialog));
        ((ImageView) dialog.findViewById(R.id.closeimg)).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
