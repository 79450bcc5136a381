/*
 * Holds final references to a list, an empty-state card and a root layout, each set once by a
 * subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Arguments map one-to-one onto the fields in the order card, list, root.
     */
    public ListBinding(Object obj, View view, int i, CardView cardView, RecyclerView recyclerView, LinearLayout linearLayout) {
        super(obj, view, i);
        this.cardEmpty = cardView;
        this.recyclerView = recyclerView;
        this.rootLayout = linearLayout;
    }
}
