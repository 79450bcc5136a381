/*
 * Lists the image answer options of a question, each with a letter label and a picture loaded by
 * name, and passes the tapped option to the question screen. The click handler reaches that screen
 * as the owner of the listener, which must be an ImageAnswerCallback, and calls its selectAnswer.
 * answers and listener are assigned after construction, and a null answers list shows no rows.
 */
package app.torneza.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hezong.torneza.R;
import com.torneza.hziq.bean.AnswerBean;

import java.util.List;

import app.image.ImageLoader;
import app.ui.ImageAnswerCallback;
import app.ui.QuestionFragment;

public class ImageAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Labels are matched by position: index 0 shows "A." and index 13 shows "N.".
     */
    public static final String[] optionLabels = new String[]{"A.", "B.", "C.", "D.", "E.", "F.", "G.", "H.", "I.", "J.", "K.", "L.", "M.", "N."};
    public List<AnswerBean> answers;
    public ImageAnswerListener listener;

    public Context context;

    public ImageAnswerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ImageAnswerViewHolder imageAnswerViewHolder = (ImageAnswerViewHolder) holder;
        AnswerBean item = answers.get(position);
        // The label comes from the bound position. Options past the fourteenth get an empty label.
        imageAnswerViewHolder.signView.setText(position < optionLabels.length ? optionLabels[position] : "");
        // The picture is loaded by the answer's image name into the row's ImageView, using the
        // adapter's context.
        ImageLoader.load(context, item.getImgName(), imageAnswerViewHolder.imageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_image_answer, parent, false);
        return new ImageAnswerViewHolder(itemView);
    }

    public class ImageAnswerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View containerView;

        public ImageView imageView;
        public TextView signView;

        public ImageAnswerViewHolder(@NonNull View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.itemView);
            imageView = itemView.findViewById(R.id.ivImage);
            signView = itemView.findViewById(R.id.tvSign);
            // The click listener is attached only if the container has none yet.
            if (!containerView.hasOnClickListeners()) {
                containerView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks on a row that has no data position, for instance during removal, are ignored
            // so answers.get never receives -1.
            if (getAdapterPosition() < 0) {
                return;
            }
            if (listener != null) {
                // The answer is looked up at click time from the current position, so it matches
                // the list even after it has changed since binding.
                final AnswerBean item = answers.get(getAdapterPosition());
                // The listener's owner is the question screen that records the answer
                final QuestionFragment fragment = ((ImageAnswerCallback) listener).owner;
                fragment.selectAnswer(item);
            }
        }
    }


    public interface ImageAnswerListener {
    }
}
