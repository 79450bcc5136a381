/*
 * Shows saved test records in a list, each with its title, update time and type icon, and reacts
 * to taps on them. A tap opens the record's result. If the record is locked behind payment, the
 * tap instead asks a logged-out user to log in or sends a logged-in user to the VIP screen. A long
 * press asks whether to delete the record. Both handlers take the host fragment from the listener,
 * which must be a HistoryItemListener, and give the dialog a confirm callback holding that
 * fragment and the record. items and listener are not set by the constructor.
 */
package app.torneza.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hezong.torneza.R;
import com.torneza.hziq.bean.HistoryBean;
import com.torneza.hziq.ui.activity.IQResultActivity;
import com.torneza.hziq.ui.activity.IQShowVipActivity;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.constants.FeatureEnum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.dialog.TipsDialog;
import app.ui.DeleteHistoryConfirm;
import app.ui.HistoryItemListener;
import app.ui.ScenicFragment;
import app.ui.ShowResultConfirm;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HistoryBean> items;
    public OnHistoryActionListener listener;
    public Context context;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to the list before any
        // records are assigned.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        final HistoryBean item = items.get(position);
        historyViewHolder.titleView.setText(item.getTitle());

        // The update time is read as epoch milliseconds and shown as year-month-day and 24-hour
        // hours:minutes. A new formatter is built on each bind.
        historyViewHolder.dateView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getUpdateTime())));
        // Records with no type fall back to the home_iq icon.
        historyViewHolder.iconView.setImageResource(item.getDesEnum() != null ? item.getDesEnum().getRes() : R.mipmap.home_iq);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(itemView);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public View containerView;
        public TextView titleView;
        public TextView dateView;
        public ImageView iconView;
        public ImageView checkView;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            dateView = itemView.findViewById(R.id.tvData);
            iconView = itemView.findViewById(R.id.ivIcon);
            checkView = itemView.findViewById(R.id.ivCheck);
            // Each listener is attached only when the view has none yet, so an existing click
            // listener is never replaced.
            if (!checkView.hasOnClickListeners()) {
                checkView.setOnClickListener(this);
            }
            if (!containerView.hasOnClickListeners()) {
                containerView.setOnClickListener(this);
                containerView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // A negative position means the row is not currently tied to an item, for instance
            // during removal, so the click is dropped before items.get could fail.
            if (getAdapterPosition() < 0) {
                return;
            }
            if (listener != null) {
                final HistoryBean item = items.get(getAdapterPosition());
                // This cast throws unless the listener is a HistoryItemListener.
                final ScenicFragment fragment = ((HistoryItemListener) listener).fragment;
                // Locked records ask for a login or VIP before the result is shown
                if (!item.isBought() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.TORNEZA)) {
                    // The record is stored on the fragment as lastBean before either path, whether
                    // the login dialog or the VIP screen follows.
                    fragment.lastBean = item;
                    if (!CacheUtils.isLogin()) {
                        final TipsDialog dialog = new TipsDialog(fragment.requireActivity());
                        dialog.setMessage("\u4f60\u8fd8\u672a\u767b\u5f55\uff0c\u662f\u5426\u7acb\u5373\u767b\u5f55\uff1f");
                        dialog.callback = new ShowResultConfirm(fragment, item);
                        dialog.show();
                    } else {
                        IQShowVipActivity.start(fragment.requireActivity());
                    }
                } else {
                    // Records that are bought, or that need no payment, or whose TORNEZA feature
                    // is usable, open the result screen directly with the record's type and score.
                    IQResultActivity.start(fragment.requireActivity(), item.getDesEnum(), item.getScore(), true);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (getAdapterPosition() < 0) {
                return false;
            }
            if (listener != null) {
                final HistoryBean item = items.get(getAdapterPosition());
                final ScenicFragment fragment = ((HistoryItemListener) listener).fragment;
                final TipsDialog dialog = new TipsDialog(fragment.requireActivity());
                dialog.setMessage("\u5220\u9664\u8be5\u5386\u53f2\u8bb0\u5f55\u5417\uff1f");
                // Both labels are fixed non-empty strings, so the OK button is relabeled and the
                // cancel button is made visible.
                if (!TextUtils.isEmpty("\u5220\u9664")) {
                    dialog.okButton.setText("\u5220\u9664");
                }
                if (!TextUtils.isEmpty("\u53d6\u6d88")) {
                    dialog.cancelButton.setText("\u53d6\u6d88");
                    dialog.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    dialog.cancelButton.setVisibility(View.GONE);
                }
                dialog.callback = new DeleteHistoryConfirm(fragment, item);
                dialog.show();
            }
            // Returning true consumes the long press, so the same gesture does not also fire
            // onClick.
            return true;
        }
    }


    public interface OnHistoryActionListener {
    }
}
